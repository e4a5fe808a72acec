/*
 * Turns a right click with a tracking compass into a one-off fix on its target: the first lore
 * line, stripped of colour, must read "Pointing to <name>", and that player, if online, becomes
 * the clicker's compass target at the spot where they stand now.
 */
package io.github.zenlanor.manhunt;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Points a tracking compass at the current location of the player its lore names, on right click.
 */
public class CompassListener implements Listener {

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        ItemStack item = event.getItem();
        // Anything but a right click while holding a compass with lore returns here, so left
        // clicks and other items are ignored.
        if ((event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)
                || item == null || item.getType() != Material.COMPASS || !item.getItemMeta().hasLore()) {
            return;
        }

        // The lore names whoever was target when the compass was made.
        String lore = ChatColor.stripColor(item.getItemMeta().getLore().get(0));
        if (!lore.startsWith("Pointing to ")) {
            return;
        }

        Player player = event.getPlayer();
        // "Pointing to Bob" yields "Bob"; null means nobody by that name is online.
        Player target = player.getServer().getPlayerExact(lore.substring("Pointing to ".length()));
        if (target == null) {
            MessageHelper.sendMessage(player, "That player is currently not online!", MessageHelper.MessageLevel.WARN);
            return;
        }

        player.setCompassTarget(target.getLocation());
        MessageHelper.sendMessage(player, "Your compass points to " + target.getName() + "'s current location.");
    }

}
