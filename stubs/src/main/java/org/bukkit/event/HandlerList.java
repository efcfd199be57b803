// Stand-in for the Paper API.
package org.bukkit.event;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class HandlerList {
    /**
     * One global map, unlike Bukkit's per-event handler lists.
     */
    public static final Map<Listener, Plugin> LISTENERS = new LinkedHashMap<>();

    public static void unregisterAll(Plugin plugin) { LISTENERS.values().removeIf(plugin::equals); }
}
