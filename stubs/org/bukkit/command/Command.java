// Stand-in for the Bukkit server API: the plug-in's one command needs nothing of it.
package org.bukkit.command;

public class Command {
}
