// Stand-in for the Paper API: a YAML file configuration, read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    // A file that is not YAML throws here (STANDIN.md point 8).
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            Object data = new Yaml().load(Files.readString(file.toPath()));
            if (data instanceof Map<?, ?> map) map.forEach((key, value) -> configuration.values.put(String.valueOf(key), value));
            else if (data != null) throw new IllegalArgumentException(file + " is not a YAML configuration");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return configuration;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return values.isEmpty() ? "" : new Yaml(options).dump(values);
    }
}
