// Stand-in for the Bukkit server API: a task that the server runs as its ticks pass.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long next, period;
    private boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.next = plugin.getServer().ticks + delay;
        this.period = period;
        plugin.getServer().tasks.add(this);
    }

    public void cancel() { cancelled = true; }

    // Called by the server on every tick.
    public void tick(long now) {
        if (!cancelled && now >= next) {
            next += period;
            run();
        }
    }
}
