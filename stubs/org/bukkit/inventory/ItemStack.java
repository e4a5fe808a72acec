// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public boolean hasItemMeta() { return meta != null; }
    /**
     * Gives the stored meta itself, not a copy as Bukkit does.
     */
    public ItemMeta getItemMeta() { return meta != null ? meta : new ItemMeta(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    @Override public String toString() {
        return amount + " " + type + (meta != null ? " " + ChatColor.stripColor("" + meta.getLore()) : "");
    }
}
