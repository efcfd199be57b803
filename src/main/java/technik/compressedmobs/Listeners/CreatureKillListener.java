/*
 * Splits compressed mobs on death: when a mob named "Compressed <Type>" dies, ten plain mobs of
 * that type appear where it fell. The names come from the spawn listener or the spawn command, and
 * only the six exact names below trigger a split.
 */
package technik.compressedmobs.Listeners;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class CreatureKillListener implements Listener {
    @EventHandler
    public void onEvent(EntityDeathEvent e) {

        Location location = e.getEntity().getLocation();
        // Unnamed entities, the usual case, leave here, which also keeps contains below from being
        // called on null.
        if(e.getEntity().getCustomName() == null){
            return;
        }else{

            // The contains test is a cheap filter. The switch still needs an exact match, so
            // "Compressed Pig" or a renamed mob hits the default and spawns nothing.
            if (e.getEntity().getCustomName().contains("Compressed")) {
                switch (e.getEntity().getCustomName()) {
                    case "Compressed Zombie" -> {
                        for (int i = 0; i < 10; i++) {
                            // The true flag asks Bukkit to randomize the new mob's data. These
                            // spawns raise their own spawn events, so the spawn listener may
                            // compress some of them too.
                            location.getWorld().spawnEntity(location, EntityType.ZOMBIE, true);
                        }
                    }
                    case "Compressed Creeper" -> {
                        for (int i = 0; i < 10; i++) {
                            location.getWorld().spawnEntity(location, EntityType.CREEPER, true);
                        }
                    }
                    case "Compressed Skeleton" -> {
                        for (int i = 0; i < 10; i++) {
                            location.getWorld().spawnEntity(location, EntityType.SKELETON, true);
                        }
                    }
                    case "Compressed Spider" -> {
                        for (int i = 0; i < 10; i++) {
                            location.getWorld().spawnEntity(location, EntityType.SPIDER, true);
                        }
                    }
                    case "Compressed Witch" -> {
                        for (int i = 0; i < 10; i++) {
                            location.getWorld().spawnEntity(location, EntityType.WITCH, true);
                        }
                    }
                    case "Compressed Enderman" -> {
                        for (int i = 0; i < 10; i++) {
                            location.getWorld().spawnEntity(location, EntityType.ENDERMAN, true);
                        }
                    }
                    default -> {
                    }
                }
            }

        }
    }
}
