// Stand-in for the Paper API.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {
    public void registerEvents(Listener listener, Plugin plugin) {
        HandlerList.LISTENERS.put(listener, plugin);
    }

    public void callEvent(Object event) {
        for (Listener listener : HandlerList.LISTENERS.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException exception) {
                        // Rethrows handler failures and stops the event; Bukkit logs them and
                        // moves on to the next handler.
                        throw new IllegalStateException(exception);
                    }
                }
            }
        }
    }
}
