// Stand-in for the Paper API.
package org.bukkit.entity;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender, Audience {
    private final String name;
    private final boolean op;

    public Player(String name, boolean op, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    public boolean isOp() { return op; }

    /**
     * Prints to standard output with the name as prefix, where Paper sends the message to the
     * player's client.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    public void sendMessage(Component message) { sendMessage(MiniMessage.miniMessage().serialize(message)); }
}
