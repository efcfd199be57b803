/*
 * Drives the CompressedMobs plugin through player commands, through spawn, death and join events,
 * and through enabling and disabling, then checks spawned names and printed output. Class setup
 * starts a local HTTP server that answers from files under stubs/modrinth and writes the plugin's
 * config. Before each test the modrinth.api property is pointed at that server, a fresh plugin is
 * enabled and standard output is captured for the assertions.
 */
package technik.compressedmobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CompressedMobsTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final World world = new World();
    private final Location location = new Location(world, 0, 64, 0);
    private static String modrinth;
    private CompressedMobs plugin;

    @BeforeClass
    public static void serveModrinth() throws Exception {
        // Turns off bStats' check that its classes were relocated, which throws when they sit in
        // their own package.
        System.setProperty("bstats.relocatecheck", "false");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 means chunked encoding, so the file streams without a known size.
            exchange.sendResponseHeaders(200, 0);
            // A request for /a/b is answered with the file stubs/modrinth/a/b.
            Files.copy(Path.of("stubs/modrinth" + exchange.getRequestURI()), exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        modrinth = "http://127.0.0.1:" + server.getAddress().getPort();
        Files.createDirectories(Path.of("plugins/CompressedMobs"));
        // Written before any plugin is enabled; saveDefaultConfig copies the bundled file only
        // when none exists, so a file already here is kept.
        Files.writeString(Path.of("plugins/CompressedMobs/config.yml"), "amountPerThousand: 1000");
        Files.deleteIfExists(Path.of("plugins/bStats/config.yml"));
    }

    @Before
    public void enable() {
        // Reset before every test, since enableStartsMetricsAndDisableUnregistersListeners points
        // it at a port that never answers.
        System.setProperty("modrinth.api", modrinth);
        plugin = new CompressedMobs();
        plugin.setEnabled(true);
        // Redirected only after enabling, so onlyOperatorHearsOfNewerVersion can expect empty
        // output once a non-operator joins.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void disable() {
        plugin.setEnabled(false);
    }

    @Test
    public void spawnCommandSpawnsNamedMobOrSaysWhatIsWrong() {
        for (String args : new String[] {"spawn Witch", "spawn pig", "spawn", "fly"}) {
            plugin.getCommand("compressedmobs").execute(new Player("Steve", false, location), "cm", args.split(" "));
        }
        assertEquals("Compressed Witch", world.getEntities().get(0).getCustomName());
        // There is one line per command, in order: the Witch spawns, pig is refused, a bare spawn
        // lacks a name and fly is invalid.
        String[] lines = out.toString().split("\n");
        // The [Steve] prefix comes from Player.sendMessage, and the §x run is what hexColor makes
        // of #0094D9.
        assertEquals("[Steve] §x§0§0§9§4§D§9[CMobs] Compressed Witch spawned", lines[0]);
        assertTrue(lines[1].contains("Mob is not valid") && lines[2].contains("Not enough") && lines[3].contains("Invalid"));
    }

    @Test
    public void compressedMobLeavesTenOfItsKindAndPigStaysPlain() {
        assertNull(world.spawnEntity(location, EntityType.PIG).getCustomName());
        Entity creeper = world.spawnEntity(location, EntityType.CREEPER);
        assertEquals("Compressed Creeper", creeper.getCustomName());
        // Cleared so the count below sees only the creepers produced by the death.
        world.getEntities().clear();
        Bukkit.getPluginManager().callEvent(new EntityDeathEvent(creeper));
        assertEquals(10, world.getEntities().stream().filter(entity -> entity.getType() == EntityType.CREEPER).count());
    }

    @Test
    public void onlyOperatorHearsOfNewerVersion() {
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(new Player("Alex", false, location)));
        assertEquals("", out.toString());
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(new Player("Steve", true, location)));
        assertTrue(out.toString().contains("New version of CMobs") && out.toString().contains("/version/1.1.0'"));
    }

    @Test(timeout = 20000)
    public void enableStartsMetricsAndDisableUnregistersListeners() throws Exception {
        // Class setup deleted this file, so enabling must have created it.
        assertTrue(Files.exists(Path.of("plugins/bStats/config.yml")));
        CompressedMobs other = new CompressedMobs();
        // The socket is bound but never accepted from, so requests to it get no reply; the test
        // timeout stops a hang.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("modrinth.api", "http://127.0.0.1:" + silent.getLocalPort());
            other.setEnabled(true);
        }
        plugin.setEnabled(false);
        // The other instance is still enabled, so it still names the zombie.
        assertEquals("Compressed Zombie", world.spawnEntity(location, EntityType.ZOMBIE).getCustomName());
        other.setEnabled(false);
        assertNull(world.spawnEntity(location, EntityType.ZOMBIE).getCustomName());
    }
}
