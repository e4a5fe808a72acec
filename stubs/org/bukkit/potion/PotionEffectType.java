// Stand-in for the Bukkit server API: the effects the plug-in and its config name.
package org.bukkit.potion;

public enum PotionEffectType {
    SATURATION, SLOWNESS, BLINDNESS, SPEED, NIGHT_VISION;

    public static PotionEffectType getByName(String name) { return valueOf(name.toUpperCase()); }
}
