/*
 * Sends a message after a gold "[MH] " prefix, coloured red at WARN and white at INFO, which is
 * the level the two-argument form uses.
 */
package io.github.zenlanor.manhunt;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Sends players messages behind the plug-in's prefix.
 */
public class MessageHelper {

    public enum MessageLevel {
        INFO, WARN
    }

    public static void sendMessage(Player player, String message) {
        sendMessage(player, message, MessageLevel.INFO);
    }

    public static void sendMessage(Player player, String message, MessageLevel level) {
        ChatColor color = level == MessageLevel.WARN ? ChatColor.RED : ChatColor.WHITE;
        player.sendMessage(ChatColor.GOLD + "[MH] " + color + message);
    }

}
