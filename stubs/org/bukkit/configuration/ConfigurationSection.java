// Stand-in for the Bukkit server API: settings read from YAML, addressed by dotted paths.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<?, ?> values;

    public ConfigurationSection(Map<?, ?> values) { this.values = values; }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? new ConfigurationSection(map) : null;
    }
    /**
     * The deep flag is ignored and only top-level keys come back, while Bukkit's getKeys(true)
     * also lists nested paths.
     */
    @SuppressWarnings("unchecked")
    public Set<String> getKeys(boolean deep) { return (Set<String>) values.keySet(); }
}
