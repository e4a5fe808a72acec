// Stand-in for the Bukkit server API: the compass and a few items for starting items.
package org.bukkit;

public enum Material {
    COMPASS, BREAD, STONE_SWORD, IRON_SWORD
}
