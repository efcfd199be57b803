// Stand-in for the Paper API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Bukkit {
    private static final ConsoleCommandSender CONSOLE = System.out::println;
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();
    private static final Collection<Player> ONLINE_PLAYERS = new ArrayList<>();
    /**
     * Runs each task at once on the caller's thread, unlike Bukkit, which runs it on the next
     * server tick.
     */
    private static final BukkitScheduler SCHEDULER = (plugin, task) -> {
        task.run();
        return new BukkitTask() {};
    };

    public static ConsoleCommandSender getConsoleSender() { return CONSOLE; }
    public static PluginManager getPluginManager() { return PLUGIN_MANAGER; }
    public static BukkitScheduler getScheduler() { return SCHEDULER; }
    public static Collection<Player> getOnlinePlayers() { return ONLINE_PLAYERS; }
    public static boolean getOnlineMode() { return false; }
    public static String getVersion() { return "1.0.0"; }
    public static String getName() { return "Stand-in"; }
}
