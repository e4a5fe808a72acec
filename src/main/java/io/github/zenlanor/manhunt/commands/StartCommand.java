/*
 * Starts a game after checking that none is running and that a target and at least one hunter are
 * set. It then applies config switches in a fixed order: inventory clearing, teleporting, forced
 * spectator mode, then survival mode, max health and saturation, configured potion effects and
 * starting items, and the compass. Only after all of this are gameStart set and the countdown
 * begun, with its countdown and grace period values read from config.
 */
package io.github.zenlanor.manhunt.commands;

import io.github.zenlanor.manhunt.ManHunt;
import io.github.zenlanor.manhunt.MessageHelper;
import io.github.zenlanor.manhunt.UtilFunctions;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StartCommand extends BaseCommand {

    public StartCommand(ManHunt plugin) {
        super(plugin);
        this.name = "start";
        this.description = "Start a manhunt game.";
    }

    @Override
    public boolean execute(Player player, String[] args) {
        if (!super.execute(player, args)) {
            return false;
        }

        // This guard stops a second start while a game is flagged as running.
        if (plugin.getGlobalData().gameStart) {
            MessageHelper.sendMessage(player, "The game already started!", MessageHelper.MessageLevel.WARN);
            return false;
        }

        Player target = plugin.getGlobalData().getTarget();
        if (target == null) {
            MessageHelper.sendMessage(player, "There is currently no target selected!", MessageHelper.MessageLevel.WARN);
            return false;
        }

        List<Player> hunters = plugin.getGlobalData().getHunters();
        if (hunters.isEmpty()) {
            MessageHelper.sendMessage(player, "There are currently no hunters selected!",
                    MessageHelper.MessageLevel.WARN);
            return false;
        }

        // Clearing happens before starting items and the compass are handed out, so those are not
        // wiped.
        if (plugin.getConfig().getBoolean("startConfig.clearInventory")) {
            target.getInventory().clear();
            for (Player hunter : hunters) {
                hunter.getInventory().clear();
            }
        }

        if (plugin.getConfig().getBoolean("startConfig.teleportPlayers")) {
            // The spawn of the target's current world is also the centre point passed for every
            // hunter's location below.
            Location spawn = target.getWorld().getSpawnLocation();
            UtilFunctions.safeTeleport(target, spawn);

            for (Player hunter : hunters) {
                // Both distances are read again on every pass. Each hunter gets its own call to
                // randomLocationOnDonut with these values and the same spawn.
                int minDist = plugin.getConfig().getInt("startConfig.minDistance");
                int maxDist = plugin.getConfig().getInt("startConfig.maxDistance");
                UtilFunctions.safeTeleport(hunter, UtilFunctions.randomLocationOnDonut(minDist, maxDist, spawn));
            }
        }

        // Everyone online is switched to spectator before the survival switch below, so only the
        // target and the hunters end up in survival.
        if (plugin.getConfig().getBoolean("startConfig.forceSpectator")) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                p.setGameMode(GameMode.SPECTATOR);
            }
        }

        target.setGameMode(GameMode.SURVIVAL);
        int maxTargetHealth = plugin.getConfig().getInt("target.health");
        target.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(maxTargetHealth);
        // PotionEffect duration is in ticks, so 5 ticks is a quarter second at 20 ticks per
        // second. The amplifier is 50 and the ambient flag is true.
        target.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 5, 50, true));
        for (Player hunter : hunters) {
            hunter.setGameMode(GameMode.SURVIVAL);
            int maxHunterHealth = plugin.getConfig().getInt("hunters.health");
            hunter.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(maxHunterHealth);
            hunter.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 5, 50, true));
        }

        // getKeys(false) returns only the top-level keys, so each direct child of
        // target.potionEffects is one entry. It is passed with its section path to
        // addEffectToPlayer.
        for (String key : plugin.getConfig().getConfigurationSection("target.potionEffects").getKeys(false)) {
            UtilFunctions.addEffectToPlayer(target, key, "target.potionEffects");
        }

        // The outer loop runs over keys and the inner loop over hunters, so every hunter receives
        // every configured effect.
        for (String key : plugin.getConfig().getConfigurationSection("hunters.potionEffects").getKeys(false)) {
            for (Player hunter : hunters) {
                UtilFunctions.addEffectToPlayer(hunter, key, "hunters.potionEffects");
            }
        }

        for (String key : plugin.getConfig().getConfigurationSection("target.startingItems").getKeys(false)) {
            UtilFunctions.addItemToPlayer(target, key, "target.startingItems");
        }

        // The starting items follow the same key-then-hunter pattern as the effects, using the
        // hunters.startingItems section.
        for (String key : plugin.getConfig().getConfigurationSection("hunters.startingItems").getKeys(false)) {
            for (Player hunter : hunters) {
                UtilFunctions.addItemToPlayer(hunter, key, "hunters.startingItems");
            }
        }

        if (plugin.getConfig().getBoolean("startConfig.compass")) {
            // One compass is built from the target and then added to each hunter's inventory.
            ItemStack compass = UtilFunctions.getHunterCompass(target);
            for (Player hunter : hunters) {
                hunter.getInventory().addItem(compass);
            }
        }

        MessageHelper.sendMessage(target,
                ChatColor.GREEN + "Your goal is to kill the enderdragon, if you do this before you get killed, you win!");
        for (Player hunter : hunters) {
            MessageHelper.sendMessage(hunter, ChatColor.GREEN
                    + "Your goal is to kill the target before they kill the enderdragon. Right click you compass to point to the current location of the target.");
        }

        // The flag is set only after every check and all setup, so an early return above leaves no
        // game marked as started.
        plugin.getGlobalData().gameStart = true;
        UtilFunctions.startCountdown(plugin.getConfig().getInt("startConfig.countdown"),
                plugin.getConfig().getInt("startConfig.gracePeriod"));

        return true;
    }

}
