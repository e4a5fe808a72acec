// Stand-in for the Bukkit server API: one flat world whose ground is at y 64.
package org.bukkit;

public class World {
    public int getHighestBlockYAt(Location location) { return 64; }
    public Location getSpawnLocation() { return new Location(this, 0, 65, 0); }
}
