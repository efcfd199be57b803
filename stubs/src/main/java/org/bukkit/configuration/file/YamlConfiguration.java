// Stand-in for the Paper API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
            if (loaded != null) config.values.putAll(loaded);
        } catch (IOException missing) {
        }
        return config;
    }

    /**
     * Paths here are top-level keys only, and the getters below ignore values from addDefault;
     * Bukkit resolves dotted paths and falls back to defaults.
     */
    public boolean isSet(String path) { return values.containsKey(path); }
    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public YamlConfigurationOptions options() { return options; }
    public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }
    public String getString(String path) { return values.get(path) instanceof String text ? text : null; }
    public boolean getBoolean(String path, boolean def) { return values.get(path) instanceof Boolean bool ? bool : def; }

    public void save(File file) throws IOException {
        if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), options.header.replaceAll("(?m)^", "# ") + "\n" + new Yaml().dump(values));
    }
}
