// Stand-in for the Paper API.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

public class HandlerList {
    public static final List<Listener> LISTENERS = new ArrayList<>();

    public static void unregisterAll() { LISTENERS.clear(); }
}
