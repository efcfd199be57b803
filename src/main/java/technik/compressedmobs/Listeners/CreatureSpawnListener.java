/*
 * Randomly turns newly spawned mobs of six types into compressed ones by giving them a visible
 * "Compressed <Type>" name, the tag the death listener later splits on.
 */
package technik.compressedmobs.Listeners;

import java.util.Random;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

import technik.compressedmobs.CompressedMobs;

public class CreatureSpawnListener implements Listener {
    private final CompressedMobs plugin;

    public CreatureSpawnListener(CompressedMobs plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onEvent(CreatureSpawnEvent e) {
        Random r = new Random();
        // The roll is 0 to 999. With amountPerThousand at 5, rolls 0 to 4 pass, so about 5 in 1000
        // spawns are compressed. A value of 0 or less turns this off, and 1000 or more compresses
        // every eligible spawn.
        final int roll = r.nextInt(1000);
        if(roll < plugin.getConfig().getInt("amountPerThousand")){
        // The roll happens before the type check, so other mob types also use a roll, and the
        // default branch leaves them unchanged.
        switch (e.getEntityType()){
            case ZOMBIE ->{
                e.getEntity().setCustomName("Compressed Zombie");
                e.getEntity().setCustomNameVisible(true);
            }
            case CREEPER ->{
                e.getEntity().setCustomName("Compressed Creeper");
                e.getEntity().setCustomNameVisible(true);
            }
            case SKELETON ->{
                e.getEntity().setCustomName("Compressed Skeleton");
                e.getEntity().setCustomNameVisible(true);
            }
            case SPIDER ->{
                e.getEntity().setCustomName("Compressed Spider");
                e.getEntity().setCustomNameVisible(true);
            }
            case WITCH ->{
                e.getEntity().setCustomName("Compressed Witch");
                e.getEntity().setCustomNameVisible(true);
            }
            case ENDERMAN ->{
                e.getEntity().setCustomName("Compressed Enderman");
                e.getEntity().setCustomNameVisible(true);
            }
            default ->{
            }
        }
        }
    }
}
