/*
 * Helpers that place players, read effects and items from the config, make the tracking compass
 * and run the start countdown. startCountdown first freezes the target and the hunters with potion
 * effects. It then schedules a once-a-second task that announces the count, later tells the
 * hunters they are free and cancels itself. The task is kept in GlobalData.countdown so reset can
 * stop it early.
 */
package io.github.zenlanor.manhunt;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Helpers for StartCommand.
 */
public class UtilFunctions {

    public static void safeTeleport(Player player, Location location) {
        // One above the highest block, so the player stands on it.
        int y = location.getWorld().getHighestBlockYAt(location) + 1;
        // The four-argument Location has yaw and pitch 0, so the player's facing is not kept.
        player.teleport(new Location(location.getWorld(), location.getX(), y, location.getZ()));
    }

    public static Location randomLocationOnDonut(int minDist, int maxDist, Location center) {
        double angle = Math.random() * 2 * Math.PI;
        // Distance is uniform between the bounds, e.g. 50 and 150 give 50 up to just under 150; y
        // stays the centre's, so safeTeleport is needed to land on the ground.
        double distance = minDist + Math.random() * (maxDist - minDist);
        return new Location(center.getWorld(), center.getX() + Math.cos(angle) * distance, center.getY(),
                center.getZ() + Math.sin(angle) * distance);
    }

    public static void addEffectToPlayer(Player player, String key, String path) {
        ManHunt plugin = JavaPlugin.getPlugin(ManHunt.class);
        // Seconds to ticks.
        int duration = plugin.getConfig().getInt(path + "." + key + ".duration") * 20;
        int amplifier = plugin.getConfig().getInt(path + "." + key + ".amplifier");
        // The key is also the effect name, and a missing value reads as 0; e.g. duration 60 with
        // amplifier 1 gives SPEED 1 for 1200 ticks.
        player.addPotionEffect(new PotionEffect(PotionEffectType.getByName(key), duration, amplifier, false));
    }

    public static void addItemToPlayer(Player player, String key, String path) {
        int amount = JavaPlugin.getPlugin(ManHunt.class).getConfig().getInt(path + "." + key);
        // The key must name a Material constant, since valueOf throws otherwise.
        player.getInventory().addItem(new ItemStack(Material.valueOf(key), amount));
    }

    public static ItemStack getHunterCompass(Player target) {
        ItemStack compass = new ItemStack(Material.COMPASS, 1);
        ItemMeta meta = compass.getItemMeta();
        // CompassListener strips the colour and needs this exact prefix to find the name.
        meta.setLore(Collections.singletonList(ChatColor.GRAY + "Pointing to " + target.getName()));
        compass.setItemMeta(meta);
        return compass;
    }

    public static void startCountdown(int countdown, int gracePeriod) {
        ManHunt plugin = JavaPlugin.getPlugin(ManHunt.class);
        GlobalData data = plugin.getGlobalData();
        // Held in place until the countdown ends; the hunters also through the grace period.
        hold(data.getTarget(), countdown * 20);
        for (Player hunter : data.getHunters()) {
            hold(hunter, (countdown + gracePeriod) * 20);
        }

        BukkitRunnable task = new BukkitRunnable() {
            private int seconds = countdown;

            @Override
            public void run() {
                // seconds runs from countdown down to -gracePeriod: positive values count down, 0
                // announces the start and negatives stay silent; countdown 10 with grace 20 gives
                // ten counts, "begun" on the 11th run and the hunters' message on the 31st.
                String text = this.seconds > 0 ? "The hunt begins in " + this.seconds : "The hunt has begun!";
                if (this.seconds >= 0) {
                    Bukkit.getOnlinePlayers().forEach(p -> MessageHelper.sendMessage(p, text));
                }
                if (this.seconds == -gracePeriod) {
                    data.getHunters().forEach(h -> MessageHelper.sendMessage(h, "You are free to hunt!"));
                    this.cancel();
                }
                this.seconds--;
            }
        };
        task.runTaskTimer(plugin, 0, 20);
        data.countdown = task;
    }

    private static void hold(Player player, int ticks) {
        // 127 is the highest amplifier that fits in a byte.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, ticks, 127, false));
        player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, ticks, 127, false));
    }

}
