// Stand-in for a Paper server.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
    public static void main(String[] jars) throws Exception {
        List<JavaPlugin> plugins = new ArrayList<>();
        for (String jar : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()});
            String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
            plugins.add((JavaPlugin) loader.loadClass(main).getConstructor().newInstance());
        }
        // Enables plugins in argument order, without Paper's sorting by declared dependencies.
        plugins.forEach(plugin -> plugin.setEnabled(true));
        World world = new World();
        Location spawn = new Location(world, 0, 64, 0);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ");
            try {
                switch (words[0]) {
                    case "join" -> {
                        // Operator status comes from a trailing op word, where Paper reads its
                        // operator list.
                        Player player = new Player(words[1], line.endsWith(" op"), spawn);
                        Bukkit.getOnlinePlayers().add(player);
                        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
                    }
                    case "spawn" -> world.spawnEntity(spawn, EntityType.valueOf(words[1].toUpperCase()));
                    case "list" -> {
                        for (int i = 0; i < world.getEntities().size(); i++) {
                            Entity entity = world.getEntities().get(i);
                            System.out.println(i + " " + entity.getType() + " " + entity.getCustomName());
                        }
                    }
                    case "kill" -> Bukkit.getPluginManager().callEvent(new EntityDeathEvent(world.getEntities().remove(Integer.parseInt(words[1]))));
                    default -> runCommand(plugins, words);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        plugins.forEach(plugin -> plugin.setEnabled(false));
        System.exit(0);
    }

    private static void runCommand(List<JavaPlugin> plugins, String[] words) {
        CommandSender sender = Bukkit.getConsoleSender();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().equals(words[0])) sender = player;
        }
        String label = words[1].substring(1);
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(label);
            // Runs the command in every plugin that declares the label; Paper's command map gives
            // a shared label to one plugin only.
            if (command != null) command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
    }
}
