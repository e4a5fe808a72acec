// Stand-in for the Bukkit server API: the compass and a few items for starting items.
package org.bukkit;

public enum Material {
    COMPASS, BREAD, COOKED_BEEF, STONE_SWORD, IRON_SWORD
}
