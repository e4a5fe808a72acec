package io.github.zenlanor.manhunt;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The state of the current game.
 */
public class GlobalData {

    public boolean gameStart;
    private Player target;
    private final List<Player> hunters = new ArrayList<>();
    public BukkitRunnable countdown;

    public List<Player> getHunters() {
        return this.hunters;
    }

    public Player getTarget() {
        return this.target;
    }

    public void setTarget(Player target) {
        this.target = target;
    }

    // Back to the state before any game, stopping a countdown that still runs.
    public void reset() {
        this.gameStart = false;
        this.target = null;
        this.hunters.clear();
        if (this.countdown != null) {
            this.countdown.cancel();
            this.countdown = null;
        }
    }

}
