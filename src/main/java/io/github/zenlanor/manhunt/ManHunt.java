/*
 * Enables the plug-in by saving the default config when none exists and registering the four
 * subcommands under their names, along with the compass listener. Each /mh from a player is routed
 * by its first argument to a BaseCommand. No argument, or an unknown one, lists every subcommand's
 * usage and description instead. Tab completion offers subcommand names for the first word and
 * leaves later words to the chosen subcommand. One GlobalData instance holds the game state for
 * all of them.
 */
package io.github.zenlanor.manhunt;

import io.github.zenlanor.manhunt.commands.BaseCommand;
import io.github.zenlanor.manhunt.commands.HuntersCommand;
import io.github.zenlanor.manhunt.commands.StartCommand;
import io.github.zenlanor.manhunt.commands.StopCommand;
import io.github.zenlanor.manhunt.commands.TargetCommand;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in class that the server loads: keeps the game data and hands /mh to its subcommands.
 */
public class ManHunt extends JavaPlugin {

    private final GlobalData globalData = new GlobalData();
    /**
     * Insertion order is kept, so help and completions list the subcommands in the order they are
     * registered.
     */
    private final Map<String, BaseCommand> commands = new LinkedHashMap<>();

    @Override
    public void onEnable() {
        this.saveDefaultConfig();
        for (BaseCommand command : Arrays.asList(new StartCommand(this), new StopCommand(this),
                new TargetCommand(this), new HuntersCommand(this))) {
            this.commands.put(command.getName(), command);
        }
        this.getServer().getPluginManager().registerEvents(new CompassListener(), this);
    }

    public GlobalData getGlobalData() {
        return this.globalData;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        // Only the typed word is lower-cased, so /mh START reaches the same entry as /mh start.
        BaseCommand subcommand = args.length == 0 ? null : this.commands.get(args[0].toLowerCase());
        if (subcommand == null) {
            for (BaseCommand c : this.commands.values()) {
                MessageHelper.sendMessage(player, ChatColor.GOLD + c.getUsage().trim() + ChatColor.GRAY + " - " + c.getDescription());
            }
            return true;
        }

        // args still starts with the subcommand's name, as BaseCommand expects.
        subcommand.execute(player, args);
        // Always true, so the server never adds the usage text from plugin.yml.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (!(sender instanceof Player player)) {
            // Null lets the server offer its default completions.
            return null;
        }

        if (args.length == 1) {
            return this.commands.keySet().stream().filter(name -> name.startsWith(args[0].toLowerCase()))
                    .collect(Collectors.toList());
        }

        BaseCommand subcommand = this.commands.get(args[0].toLowerCase());
        return subcommand == null ? null : subcommand.onTabComplete(player, args);
    }

}
