/*
 * Wraps one loaded locale: its code, source file and parsed Bukkit configuration, with string
 * lookup that substitutes a caller-supplied fallback.
 */
package top.eldelin.antilitematica.config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public final class Language {
    private final String locale;
    private final File file;
    private final FileConfiguration config;

    public Language(String locale, File file, FileConfiguration config) {
        this.locale = locale;
        this.file = file;
        this.config = config;
    }

    public String locale() {
        return locale;
    }

    public File file() {
        return file;
    }

    public FileConfiguration config() {
        return config;
    }

    /**
     * Returns defaultValue when the config holds no string at path, so absent keys yield the
     * fallback instead of null.
     */
    public String getString(String path, String defaultValue) {
        String value = config.getString(path);
        return value != null ? value : defaultValue;
    }
}
