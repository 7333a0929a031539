// Stand-in for the server API's YamlConfiguration, parsed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(Map<?, ?> root) {
        super(root);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            Object root = new Yaml().load(in);
            return new YamlConfiguration(root instanceof Map ? (Map<?, ?>) root : Collections.emptyMap());
        } catch (IOException e) {
            // A missing file throws here; Bukkit logs it and returns an empty configuration.
            throw new UncheckedIOException(e);
        }
    }
}
