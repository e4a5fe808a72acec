// Stand-in for the Bukkit server API: an online player, who keeps the messages received.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.attribute.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.*;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final AttributeInstance maxHealth = new AttributeInstance();
    private final Server server;
    private final String name;
    private final boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Location location, compassTarget;

    public Player(Server server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = server.world.getSpawnLocation();
    }

    @Override public void sendMessage(String message) {
        messages.add(message);
        if (server.echo) {
            System.out.println("[" + name + "] " + ChatColor.stripColor(message));
        }
    }

    // As for a permission whose default is op.
    public boolean hasPermission(String node) { return op; }
    public Server getServer() { return server; }
    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    public World getWorld() { return location.getWorld(); }
    /**
     * Gives the stored object itself, where Bukkit returns a new Location on each call.
     */
    public Location getLocation() { return location; }
    public void teleport(Location location) { this.location = location; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    /**
     * Every attribute maps to one shared instance, where Bukkit keeps one per attribute.
     */
    public AttributeInstance getAttribute(Attribute attribute) { return maxHealth; }
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
    public Location getCompassTarget() { return compassTarget; }
    public void setCompassTarget(Location location) { compassTarget = location; }
}
