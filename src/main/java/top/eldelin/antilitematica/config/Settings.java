/*
 * Turns the loaded plugin configuration into an immutable Settings object, which only load can
 * build. Its one setting is the geyser-compat section, so geyserCompat() may return null and
 * callers must check for that before reading enabled.
 */
package top.eldelin.antilitematica.config;

import org.bukkit.configuration.file.FileConfiguration;

public final class Settings {
    private final GeyserCompatSettings geyserCompat;

    private Settings(GeyserCompatSettings geyserCompat) {
        this.geyserCompat = geyserCompat;
    }

    public static Settings load(FileConfiguration config) {
        // A missing section stays null, which GeyserCompat counts as disabled.
        GeyserCompatSettings geyserCompat = config.isConfigurationSection("geyser-compat")
                ? new GeyserCompatSettings(config.getBoolean("geyser-compat.enabled"))
                : null;
        return new Settings(geyserCompat);
    }

    public GeyserCompatSettings geyserCompat() {
        return geyserCompat;
    }

    /**
     * Holds just the enabled flag, and its private constructor leaves Settings.load as the only
     * way to create one.
     */
    public static final class GeyserCompatSettings {
        private final boolean enabled;

        private GeyserCompatSettings(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean enabled() {
            return enabled;
        }
    }
}
