// Stand-in for the Bukkit server API: colour codes, only those used.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), GOLD('6'), GRAY('7'), WHITE('f');

    private final char code;

    ChatColor(char code) { this.code = code; }
    @Override public String toString() { return "\u00a7" + code; }
    public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
