/*
 * Plugin entry point: on enable it writes the default config, registers the spawn, death and join
 * listeners and the command, starts bStats metrics, and asks the Modrinth API for the newest
 * version number. The result lands in latestVersion, which the join listener reads to tell
 * operators about updates. It stays null when the lookup fails, and the join listener then stays
 * quiet.
 */
package technik.compressedmobs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import org.bstats.bukkit.Metrics;

import technik.compressedmobs.Commands.compressedMobsCommand;
import technik.compressedmobs.Listeners.CreatureKillListener;
import technik.compressedmobs.Listeners.CreatureSpawnListener;
import technik.compressedmobs.Listeners.PlayerJoinListener;

public final class CompressedMobs extends JavaPlugin {
    private static final ConsoleCommandSender CONSOLE_COMMAND_SENDER = Bukkit.getConsoleSender();
    /**
     * Read while the instance is built, so currentVersion below can use it, which means the order
     * of these field declarations matters.
     */
    final PluginDescriptionFile description = this.getDescription();
    final String modrinthProjectID = "Qy1Hyt5O";
    final String currentVersion = description.getVersion();
    /**
     * Set only in onEnable, and null until then or after a failed lookup.
     */
    String latestVersion;

    @Override
    public void onEnable() {
        // Copies the bundled config.yml to the data folder if it is absent, so amountPerThousand
        // exists when the spawn listener reads it.
        this.saveDefaultConfig();
        Bukkit.getPluginManager().registerEvents(new CreatureSpawnListener(this),this);
        Bukkit.getPluginManager().registerEvents(new CreatureKillListener(),this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(this),this);

        getCommand("compressedmobs").setExecutor(new compressedMobsCommand());


        int pluginId = 25106;
        new Metrics(this, pluginId);

        try {
            // Runs on the enabling thread, so a slow API can hold up startup for up to the connect
            // and read timeouts set in getObjects, about ten seconds.
            String fetchedVersion = getLatestVersion(this.modrinthProjectID); // Base project ID from Modrinth

            if (fetchedVersion != null) {
                this.latestVersion = fetchedVersion;
            } else {
                CONSOLE_COMMAND_SENDER.sendMessage(ColorUtil.hexColor("&cInvalid project ID. Please contact the plugin Developer!"));
            }

        } catch (Exception exception) {
            CONSOLE_COMMAND_SENDER.sendMessage(ColorUtil.hexColor("&cError fetching version! Update check is disabled."));
        }
    }

    @Override
    public void onDisable() {
        // Cancels any scheduled tasks and drops all listeners this plugin registered.
        Bukkit.getScheduler().cancelTasks(this);
        HandlerList.unregisterAll(this);
    }

    public String getCurrentVersion(){
        return this.currentVersion;
    }

    public String getLatestVersion(){
        return this.latestVersion;
    }

    private String getLatestVersion(String modrinthProjectID) {
        try {
            // The base URL can be pointed elsewhere with the modrinth.api system property and
            // defaults to the public Modrinth API.
            String url = System.getProperty("modrinth.api", "https://api.modrinth.com") + "/v2/project/" + modrinthProjectID + "/version";
            JSONArray versionsArray = getObjects(url);

            if (!versionsArray.isEmpty()) {
                // Get the latest version (the first one in the array)
                JSONObject latestVersion = versionsArray.getJSONObject(0);
                // Takes version_number of the first entry as the newest. Any exception, including
                // an HTTP error status or a missing key, is printed and yields null.
                return latestVersion.getString("version_number");
            } else {
                CONSOLE_COMMAND_SENDER.sendMessage(ColorUtil.hexColor("&cAn error occurred while fetching latest version! Please try again later!"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @NotNull
    private static JSONArray getObjects(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setRequestProperty("User-Agent", "Java-Modrinth-Client");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which JSON parsing tolerates.
                response.append(line);
            }
            return new JSONArray(response.toString());
        }
    }
}
