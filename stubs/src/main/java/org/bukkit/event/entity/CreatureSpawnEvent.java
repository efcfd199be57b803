// Stand-in for the Paper API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public record CreatureSpawnEvent(Entity getEntity) {
    public EntityType getEntityType() { return getEntity.getType(); }
}
