// Stand-in for the Paper API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() { return entities; }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new Entity(type, location);
        entities.add(entity);
        Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(entity));
        return entity;
    }

    /**
     * Ignores randomizeData, which Paper uses to randomize the spawned entity's data.
     */
    public Entity spawnEntity(Location location, EntityType type, boolean randomizeData) {
        return spawnEntity(location, type);
    }
}
