// Stand-in for the Bukkit server API: 36 slots, an added item goes to the first empty one.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
    private ItemStack[] contents = new ItemStack[36];

    public void clear() { Arrays.fill(contents, null); }
    public void addItem(ItemStack item) { contents[Arrays.asList(contents).indexOf(null)] = item; }
    public ItemStack getItem(int slot) { return contents[slot]; }
    public ItemStack[] getContents() { return contents.clone(); }
    public void setContents(ItemStack[] items) { contents = Arrays.copyOf(items, 36); }
}
