/*
 * Tells operators on join, with a clickable link to the version's page, when the Modrinth lookup
 * found a newer version. Both versions are flattened to integers before they are compared.
 */
package technik.compressedmobs.Listeners;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import technik.compressedmobs.CompressedMobs;

public class PlayerJoinListener implements Listener {
    private final CompressedMobs plugin;
    public PlayerJoinListener(CompressedMobs plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Check if the player has OP permissions
        Player player = event.getPlayer();
        if (!player.isOp()) return;

        // No version known when the update check failed
        if (plugin.getLatestVersion() == null) return;

        // Versions are compared as plain integers, so both strings must contain only digits and
        // dots.
        int currentVersion = splitVersionString(plugin.getCurrentVersion());
        int latestVersion = splitVersionString(plugin.getLatestVersion());


        // Only give messages if a new version is actually out
        if(latestVersion <= currentVersion) return;

        MiniMessage miniMessage = MiniMessage.miniMessage();
        Component message = miniMessage.deserialize("<#0094D9>[CMobs] <#bec7d2>New version of CMobs is now available!");

        // The link ends with the raw latest version string, not the flattened number.
        Component clickableMessage = miniMessage.deserialize("<click:open_url:'https://modrinth.com/plugin/cmobs/version/"+plugin.getLatestVersion()+"'><color:#d9e3f0>(click on me to open project page!)</color></click>");

        // Send messages using Adventure Component API
        player.sendMessage(Component.empty());

        player.sendMessage(message);

        player.sendMessage(clickableMessage);

        // A blank line after the notice, like the one before it, sets it apart in chat.
        player.sendMessage(Component.empty());

    }

    /**
     * Drops every dot and parses what is left, e.g. "1.2.3" becomes 123. Anything other than
     * digits and dots, such as "1.2-beta", makes parseInt throw NumberFormatException.
     */
    public static int splitVersionString(String versionString){
        versionString = versionString.replaceAll("\\.", "");
        return Integer.parseInt(versionString);
    }

}
