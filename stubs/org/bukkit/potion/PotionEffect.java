// Stand-in for the Bukkit server API; the server counts duration down as ticks pass.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int amplifier;
    public int duration;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() { return type; }
    @Override public String toString() { return type + " " + amplifier + " for " + duration + " ticks"; }
}
