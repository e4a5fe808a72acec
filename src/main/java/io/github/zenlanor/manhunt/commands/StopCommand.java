/*
 * Ends the current game. If one is running, each hunter's inventory is rewritten with every item
 * whose first lore line, once color codes are stripped, starts with "Pointing to" replaced by an
 * empty slot. In every case the global data is then reset.
 */
package io.github.zenlanor.manhunt.commands;

import io.github.zenlanor.manhunt.ManHunt;
import io.github.zenlanor.manhunt.MessageHelper;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StopCommand extends BaseCommand {

    public StopCommand(ManHunt plugin) {
        super(plugin);
        this.name = "stop";
        this.description = "Stop the current manhunt game.";
    }

    @Override
    public boolean execute(Player player, String[] args) {
        if (!super.execute(player, args)) {
            return false;
        }

        // With no running game, no inventories are touched, but the reset below still runs.
        if (this.plugin.getGlobalData().gameStart) {
            MessageHelper.sendMessage(player, "Stopped current game.");
            for (Player hunter : this.plugin.getGlobalData().getHunters()) {
                // Remove the tracking compasses from the hunters' inventories
                hunter.getInventory().setContents(
                        Arrays.stream(hunter.getInventory().getContents()).map(item -> {
                            // This guards against empty slots (null) and items without meta or
                            // lore before lore.get(0) is read.
                            if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
                                // stripColor removes color codes first, so colored lore text still
                                // matches the plain prefix.
                                if (ChatColor.stripColor(item.getItemMeta().getLore().get(0)).startsWith("Pointing to")) {
                                    return null;
                                }
                            }
                            // map keeps both order and length, so kept items stay in their
                            // original slot indexes when setContents writes the array back.
                            return item;
                        }).toArray(ItemStack[]::new));
            }
        } else {
            MessageHelper.sendMessage(player, "Currently, no game is active.");
        }

        // The reset comes after the loop, which reads the hunters from global data.
        this.plugin.getGlobalData().reset();

        return true;
    }

}
