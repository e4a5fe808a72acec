/*
 * Manages the hunters list kept in the plugin's global data. "clear" and "list" work with just the
 * option in args[1], while "add" and "remove" also need the exact name of an online player in
 * args[2]. A player who is the current target is refused, which mirrors the hunter check in
 * TargetCommand. After an add or a remove, the whole list is shown to the sender. Tab completion
 * offers the four options that match the typed prefix.
 */
package io.github.zenlanor.manhunt.commands;

import io.github.zenlanor.manhunt.ManHunt;
import io.github.zenlanor.manhunt.MessageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HuntersCommand extends BaseCommand {

    public HuntersCommand(ManHunt plugin) {
        super(plugin);
        this.name = "hunters";
        this.usage = "<add | remove | clear | list> [player]";
        this.description = "Configure which players are the hunters.";
        // Two here means the base execute rejects "/mh hunters" with no option before args[1] is
        // read below.
        this.minArgs = 2;
    }

    @Override
    public boolean execute(Player player, String[] args) {
        if (!super.execute(player, args)) {
            return false;
        }

        // Handle clearing hunters
        if (args[1].equalsIgnoreCase("clear")) {
            this.plugin.getGlobalData().getHunters().clear();
            MessageHelper.sendMessage(player, "Cleared all hunters");
            return true;
        }
        // Handle showing hunters
        else if (args[1].equalsIgnoreCase("list")) {
            showAllHunters(player);
            return true;
        }

        // Command still needs at least 3 args/(1 main + 2 subcommands)
        if (args.length < 3) {
            this.wrongUsage(player);
            return false;
        }

        // getPlayerExact needs the full name, so a partial name gives null and the not-online
        // warning.
        Player hunter = player.getServer().getPlayerExact(args[2]);
        if (hunter == null) {
            MessageHelper.sendMessage(player, "That player is currently not online!", MessageHelper.MessageLevel.WARN);
            return false;
        }

        // The target check runs before the option is examined, so "remove" or an unknown option
        // given with the target's name also gets this warning.
        if (hunter.equals(this.plugin.getGlobalData().getTarget())) {
            MessageHelper.sendMessage(player, "That player is already a target!", MessageHelper.MessageLevel.WARN);
            return false;
        }

        if (args[1].equalsIgnoreCase("add")) {
            // The contains check keeps duplicates out, so adding the same player twice leaves one
            // entry.
            if (!this.plugin.getGlobalData().getHunters().contains(hunter)) {
                this.plugin.getGlobalData().getHunters().add(hunter);
            }

            showAllHunters(player);
        } else if (args[1].equalsIgnoreCase("remove")) {
            this.plugin.getGlobalData().getHunters().remove(hunter);

            showAllHunters(player);
        } else {
            // An unknown option combined with a valid online player name ends here. The method
            // still returns true after the usage message.
            this.wrongUsage(player);
        }

        return true;
    }

    @Override
    public List<String> onTabComplete(Player player, String[] args) {
        // Add/Remove/Clear/List hunters
        if (args.length <= 2) {
            List<String> results = new ArrayList<>();
            for (String option : Arrays.asList("add", "remove", "clear", "list")) {
                // Prefix matching on the lowercased input: "re" yields only "remove", and an empty
                // string yields all four options.
                if (option.startsWith(args[1].toLowerCase())) {
                    results.add(option);
                }
            }

            return results;
        }

        // Past the option argument, no suggestions are offered from here.
        return null;
    }

    private void showAllHunters(Player player) {
        List<Player> hunters = this.plugin.getGlobalData().getHunters();

        // With an empty list, only this message is sent and the heading below is skipped.
        if (hunters.size() == 0) {
            MessageHelper.sendMessage(player, ChatColor.GOLD + "There are no hunters assigned.");
            return;
        }

        MessageHelper.sendMessage(player, ChatColor.GOLD + "Current assigned hunters are:");
        for (Player hunter : hunters) {
            MessageHelper.sendMessage(player, hunter.getDisplayName());
        }
    }

}
