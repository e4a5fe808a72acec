/*
 * Holds the settings and checks shared by every /mh subcommand. Each subclass sets name, usage,
 * description and minArgs in its constructor, then calls execute here first so that permission and
 * argument count are checked before its own logic runs. The permission node is "mh." plus the
 * name, and the usage text is "/mh " plus the name and the usage string.
 */
package io.github.zenlanor.manhunt.commands;

import io.github.zenlanor.manhunt.ManHunt;
import io.github.zenlanor.manhunt.MessageHelper;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class BaseCommand {

    // Before use, always assign bellow 2 variables
    protected ManHunt plugin;
    /**
     * No default is set here, and getUsage and getPermissionNode join it into strings, so every
     * subclass must assign it. Otherwise Java string joining gives "mh.null".
     */
    protected String name;
    protected String usage;
    protected String description;
    protected String permissionNode;
    protected int minArgs; // Base arguments (including the commands name) excluding sub arguments usually 1+

    public BaseCommand(ManHunt plugin) {
        this.plugin = plugin;
        this.usage = "";
        this.description = "";
        // This is only a prefix: getPermissionNode appends the name, so "mh." plus "hunters" gives
        // "mh.hunters".
        this.permissionNode = "mh.";
        this.minArgs = 1;
    }

    // Basic executor of base command
    public boolean execute(Player player, String[] args) {
        // Permission is checked before argument count, so a player without the node sees the
        // permission warning even when too few arguments are given.
        if (!player.hasPermission(this.getPermissionNode())) {
            MessageHelper.sendMessage(player, "You do not have permission to perform this command.",
                    MessageHelper.MessageLevel.WARN);
            return false;
        }

        if (args.length < this.minArgs) {
            this.wrongUsage(player);
            return false;
        }

        // True only means the shared checks passed. Subclasses return false straight away when
        // this is false.
        return true;
    }

    // Basic tab complete
    public List<String> onTabComplete(Player player, String[] args) {
        return null;
    }

    public void wrongUsage(Player player) {
        MessageHelper.sendMessage(player, "Not enough arguments provided, " + ChatColor.GRAY + "usage: "
                + ChatColor.GOLD + this.getUsage(), MessageHelper.MessageLevel.WARN);
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        // For example, name "hunters" with usage "<add | remove | clear | list> [player]" gives
        // "/mh hunters <add | remove | clear | list> [player]". An empty usage leaves a trailing
        // space.
        return "/mh " + this.name + " " + this.usage;
    }

    public String getDescription() {
        return ChatColor.WHITE + this.description;
    }

    public String getPermissionNode() {
        return this.permissionNode + this.name;
    }

    public int getMinArgs() {
        return minArgs;
    }

}
