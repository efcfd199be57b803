/*
 * Handles the compressedmobs command for players: "spawn <mob>" spawns one of six supported mobs
 * at the player's location and gives it a visible compressed name. The name it sets, such as
 * "Compressed Zombie", is the exact string the death listener matches to split the mob, so the two
 * must stay in step.
 */
package technik.compressedmobs.Commands;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

import technik.compressedmobs.ColorUtil;

public class compressedMobsCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
        // Senders that are not players, such as the console, get no reply.
        if(sender instanceof Player p) {
            if (cmd.getName().equalsIgnoreCase("compressedmobs")) {
                if(args.length > 0){
                    if(args[0].equalsIgnoreCase("spawn")){
                        if(args.length < 2){
                            p.sendMessage(ColorUtil.hexColor("#FF0000[CMobs] Not enough arguments!"));
                        }else if(args[1].equalsIgnoreCase("zombie") || args[1].equalsIgnoreCase("skeleton") || args[1].equalsIgnoreCase("spider") || args[1].equalsIgnoreCase("creeper") || args[1].equalsIgnoreCase("Witch") || args[1].equalsIgnoreCase("Enderman")) {
                            Location location = p.getLocation();
                            // The allow-list check above keeps valueOf from throwing on unknown
                            // names, and "witch" becomes WITCH.
                            Entity entity = Objects.requireNonNull(location.getWorld()).spawnEntity(location, EntityType.valueOf(args[1].toUpperCase()));
                            entity.setCustomNameVisible(true);
                            String mobName = entity.getType().toString().toLowerCase();
                            String firstLetter = mobName.substring(0, 1).toUpperCase();
                            String rest = mobName.substring(1);
                            // Title-cases the type string, e.g. ZOMBIE becomes zombie, then
                            // "Compressed Zombie".
                            mobName = "Compressed " + firstLetter + rest;
                            entity.setCustomName(mobName);
                            p.sendMessage(ColorUtil.hexColor("#0094D9[CMobs] Compressed " + firstLetter + rest + " spawned"));

                        }else{
                            p.sendMessage(ColorUtil.hexColor("#FF0000[CMobs] Mob is not valid, valid mobs are: Zombie/Creeper/Skeleton/Spider/Witch/Enderman"));
                        }
                    }else{
                        p.sendMessage(ColorUtil.hexColor("#FF0000[CMobs] Invalid argument!"));
                    }
                }else{
                    p.sendMessage(ColorUtil.hexColor("#FF0000[CMobs] Not enough arguments!"));
                }
            }

        }
        // Every case returns true, so the server never prints the command's usage text.
        return true;
    }
}
