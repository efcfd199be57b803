// Stand-in for the Paper API.
package org.bukkit.entity;

public enum EntityType { ZOMBIE, SKELETON, SPIDER, CREEPER, WITCH, ENDERMAN, PIG, PLAYER }
