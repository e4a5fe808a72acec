/*
 * Shows, sets or clears the single target held in global data. With no option it only shows the
 * target. "clear" sets it to null. "add" needs the exact name of an online player who is not
 * already a hunter, and replaces any previous target. After clear, add or an unknown option, the
 * current target is shown.
 */
package io.github.zenlanor.manhunt.commands;

import io.github.zenlanor.manhunt.ManHunt;
import io.github.zenlanor.manhunt.MessageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TargetCommand extends BaseCommand {

    public TargetCommand(ManHunt plugin) {
        super(plugin);
        this.name = "target";
        this.usage = "<add | clear> [player]";
        // minArgs stays at the default of 1, so a bare "/mh target" passes the base checks and
        // reaches showTarget.
        this.description = "Configure which player is the target.";
    }

    @Override
    public boolean execute(Player player, String[] args) {
        if (!super.execute(player, args)) {
            return false;
        }

        // args[0] is the command name, so a length of 1 means no option was given.
        if (args.length == 1) {
            showTarget(player);
            return true;
        }

        if (args[1].equalsIgnoreCase("clear")) {
            this.plugin.getGlobalData().setTarget(null);
        } else if (args[1].equalsIgnoreCase("add")) {
            // "add" without a player name gets the usage warning, and the target is left
            // unchanged.
            if (args.length < 3) {
                this.wrongUsage(player);
                return false;
            }

            Player target = player.getServer().getPlayerExact(args[2]);
            if (target == null) {
                MessageHelper.sendMessage(player, "That player is currently not online!", MessageHelper.MessageLevel.WARN);
                return false;
            }

            // This mirrors the target check in HuntersCommand, so one player cannot hold both
            // roles through these commands.
            if (this.plugin.getGlobalData().getHunters().contains(target)) {
                MessageHelper.sendMessage(player, "That player is already a hunter!", MessageHelper.MessageLevel.WARN);
                return false;
            }

            // Setting a new target replaces the previous one rather than adding to it.
            this.plugin.getGlobalData().setTarget(target);
        } else {
            // An unknown option prints the usage, then still falls through to show the target and
            // returns true.
            this.wrongUsage(player);
        }

        showTarget(player);
        return true;
    }

    private void showTarget(Player player) {
        if (this.plugin.getGlobalData().getTarget() == null) {
            MessageHelper.sendMessage(player, "Currently, no target is set.");
        } else {
            MessageHelper.sendMessage(player, "The current target is: " + ChatColor.GOLD
                    + this.plugin.getGlobalData().getTarget().getDisplayName());
        }
    }

    @Override
    public List<String> onTabComplete(Player player, String[] args) {
        // Add/Clear target
        if (args.length <= 2) {
            List<String> results = new ArrayList<>();
            for (String option : Arrays.asList("add", "clear")) {
                // Prefix matching on the lowercased input: "a" yields only "add", "c" yields only
                // "clear", and an empty string yields both.
                if (option.startsWith(args[1].toLowerCase())) {
                    results.add(option);
                }
            }

            return results;
        }

        return null;
    }

}
