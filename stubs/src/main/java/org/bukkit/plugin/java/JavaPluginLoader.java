// Stand-in for the server's plug-in loader: enables the plug-in that plugin.yml on the class path names.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    /**
     * Takes plugin.yml from the class path, where the server reads it from each plug-in jar.
     */
    public static JavaPlugin enablePlugin(File pluginsFolder) throws Exception {
        Map<?, ?> description;
        try (InputStream in = JavaPluginLoader.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = description.get("name").toString();
        JavaPlugin plugin = Class.forName(description.get("main").toString())
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, name), Logger.getLogger(name));
        plugin.getLogger().info("Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        enablePlugin(new File(args.length > 0 ? args[0] : "plugins"));
    }
}
