// Stand-in for the Bukkit server API: a plug-in's base, with its config in its data folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Server server = Bukkit.getServer();
    private final File configFile = new File(server.dataFolder, "config.yml");
    private ConfigurationSection config;

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(Bukkit.getServer().plugin); }
    public Server getServer() { return server; }
    public void onEnable() { }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) { return null; }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            configFile.getParentFile().mkdirs();
            if (!configFile.exists()) {
                Files.copy(in, configFile.toPath());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the saved file once and caches it; Bukkit's getConfig also falls back to the
     * config.yml bundled in the jar for missing values.
     */
    public ConfigurationSection getConfig() {
        try {
            return config != null ? config : (config = new ConfigurationSection(new Yaml().load(Files.readString(configFile.toPath()))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
