/*
 * Runs the plug-in against Server with Alice, Bob and Carol online, typing /mh lines as players
 * and checking the colour-stripped replies, inventories, positions, game modes and potion effects.
 * Alice is named first and so is the only operator, which is why Bob's list request is refused.
 * start() makes Bob the target and Carol a hunter, and server.tick advances the scheduler and the
 * effect timers.
 */
package io.github.zenlanor.manhunt;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ManHuntTest {

    /**
     * A fresh folder per test, so the config is copied anew and nothing carries over.
     */
    @TempDir
    File plugins;
    Server server;
    Player alice, bob, carol;

    @BeforeEach
    void load() throws Exception {
        server = new Server(plugins, "Alice", "Bob", "Carol");
        alice = server.getPlayerExact("Alice");
        bob = server.getPlayerExact("Bob");
        carol = server.getPlayerExact("Carol");
    }

    // All that the player receives for the line, colours stripped.
    String type(Player player, String line) {
        // Cleared first so the result holds only this line's replies.
        player.messages.clear();
        server.dispatch(player, line);
        return ChatColor.stripColor(String.join("\n", player.messages));
    }

    void start() {
        type(alice, "/mh target add Bob");
        type(alice, "/mh hunters add Carol");
        type(alice, "/mh start");
    }

    String slots(Player player) {
        return Arrays.asList(player.getInventory().getContents()).subList(0, 3).toString();
    }

    @Test
    void help() {
        // Four lines, one per subcommand, with the hunters entry last because it is registered
        // last.
        assertTrue(type(alice, "/mh").endsWith("[player] - Configure which players are the hunters."));
        assertEquals(4, alice.messages.size());
    }

    @Test
    void target() {
        assertTrue(type(alice, "/mh target add Bob").endsWith("target is: Bob"));
        assertTrue(type(alice, "/mh target clear").endsWith("no target is set."));
        assertTrue(type(alice, "/mh target add Nobody").endsWith("not online!"));
        assertTrue(type(alice, "/mh target add").contains("usage"));
        type(alice, "/mh hunters add Carol");
        assertTrue(type(alice, "/mh target add Carol").endsWith("already a hunter!"));
    }

    @Test
    void hunters() {
        type(alice, "/mh hunters add Carol");
        // Adding Carol again keeps a single entry.
        assertEquals("[MH] Current assigned hunters are:\n[MH] Carol", type(alice, "/mh hunters add Carol"));
        assertTrue(type(alice, "/mh hunters remove Carol").endsWith("no hunters assigned."));
        assertTrue(type(alice, "/mh hunters").contains("usage"));
        type(alice, "/mh target add Bob");
        assertTrue(type(alice, "/mh hunters add Bob").endsWith("already a target!"));
        assertTrue(type(bob, "/mh hunters list").endsWith("do not have permission to perform this command."));
    }

    @Test
    void tabCompletion() {
        // "/mh h" gives args [h] to the plug-in; the second line passes both words on to the
        // hunters subcommand.
        assertEquals(List.of("hunters"), server.tabComplete(alice, "/mh h"));
        assertEquals(List.of("remove"), server.tabComplete(alice, "/mh hunters r"));
    }

    @Test
    void startPreparesTargetHuntersAndBystander() {
        bob.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
        // The iron sword put in slot 0 is gone from the first slots afterwards, so the inventory
        // was emptied before the start items went in.
        start();
        assertEquals(GameMode.SPECTATOR, alice.getGameMode());
        assertEquals(GameMode.SURVIVAL, carol.getGameMode());
        // Spawn x and z, with y one above the highest block, 64.
        assertEquals("0.0 65.0 0.0", bob.getLocation().toString());
        double distance = Math.hypot(carol.getLocation().getX(), carol.getLocation().getZ());
        // The hunter lands 50 to 150 blocks out in x and z, on the ground.
        assertTrue(distance >= 50 && distance <= 150 && carol.getLocation().getY() == 65);
        assertEquals("[8 BREAD, 1 STONE_SWORD, null]", slots(bob));
        assertEquals("[4 BREAD, 1 COMPASS [Pointing to Bob], null]", slots(carol));
        assertEquals(40, bob.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue());
        assertEquals("SPEED 1 for 1200 ticks", bob.effects.get(PotionEffectType.SPEED).toString());
    }

    @Test
    void countdownHoldsTargetThenHuntersThroughGracePeriod() {
        start();
        // Ten seconds: the target's hold has run out, but the hunter's lasts through the grace
        // period.
        server.tick(10 * 20);
        assertTrue(alice.messages.get(10).endsWith("The hunt has begun!"));
        assertFalse(bob.effects.containsKey(PotionEffectType.SLOWNESS));
        assertTrue(carol.effects.containsKey(PotionEffectType.SLOWNESS));
        // Thirty seconds in all ends the hunter's hold too.
        server.tick(20 * 20);
        assertFalse(carol.effects.containsKey(PotionEffectType.SLOWNESS));
        assertTrue(carol.messages.toString().endsWith("free to hunt!]"));
    }

    @Test
    void startIsRefusedWithoutTargetOrHuntersOrTwice() {
        assertTrue(type(alice, "/mh start").endsWith("no target selected!"));
        type(alice, "/mh target add Bob");
        assertTrue(type(alice, "/mh start").endsWith("no hunters selected!"));
        start();
        assertTrue(type(alice, "/mh start").endsWith("already started!"));
    }

    @Test
    void stopTakesBackTrackingCompassesOnly() {
        start();
        carol.getInventory().addItem(new ItemStack(Material.COMPASS, 1));
        assertTrue(type(alice, "/mh stop").endsWith("Stopped current game."));
        // Only the lore-tagged compass in slot 1 is taken; the plain one added after start stays
        // in slot 2.
        assertEquals("[4 BREAD, null, 1 COMPASS]", slots(carol));
        assertTrue(type(alice, "/mh stop").endsWith("no game is active."));
        // Ticking past the whole countdown adds no message, as stop cancelled the task.
        server.tick(30 * 20);
        assertEquals(1, alice.messages.size());
    }

    @Test
    void compassPointsAtTargetsCurrentLocation() throws Exception {
        start();
        bob.teleport(new Location(bob.getWorld(), 40, 70, -15));
        // Slot 0 holds bread, which the listener ignores.
        server.use(carol, 0);
        assertNull(carol.getCompassTarget());
        server.use(carol, 1);
        // The target is where Bob stands after the teleport, not where he began.
        assertEquals(bob.getLocation(), carol.getCompassTarget());
    }
}
