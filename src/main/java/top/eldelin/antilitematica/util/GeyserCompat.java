/*
 * Decides whether a player joined through a Bedrock bridge by calling Geyser or Floodgate APIs
 * found by reflection, so neither is needed at compile time. When the setting is enabled, the
 * constructor runs init to resolve the API objects and methods, and isBedrockPlayer calls
 * whichever were resolved, Geyser before Floodgate. Floodgate is resolved only when the Geyser
 * lookup fails. When disabled, every query answers false without reflection.
 */
package top.eldelin.antilitematica.util;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.entity.Player;

import top.eldelin.antilitematica.AntiLitematicaPlugin;
import top.eldelin.antilitematica.config.Settings;

public final class GeyserCompat {
    private final AntiLitematicaPlugin plugin;
    private final boolean enabled;

    /**
     * Volatile so the unsynchronized check in isBedrockPlayer sees the flag set inside
     * synchronized init; it is set before the lookups, so a failed lookup is never retried.
     */
    private volatile boolean initialized;

    private Object geyserApiInstance;
    private Method isBedrockPlayerMethod;

    private Object floodgateApiInstance;
    private Method floodgateIsBedrockPlayer;

    public GeyserCompat(AntiLitematicaPlugin plugin, Settings settings) {
        this.plugin = plugin;
        // A missing geyserCompat section counts as disabled.
        this.enabled = settings.geyserCompat() != null && settings.geyserCompat().enabled();
        if (enabled) {
            init();
        }
    }

    private synchronized void init() {
        if (initialized) {
            return;
        }
        // Set first so repeated calls do nothing, even when both lookups below fail.
        initialized = true;

        // Try Geyser API first
        try {
            Class<?> geyserApiClass = Class.forName("org.geysermc.geyser.api.GeyserApi");
            Method apiMethod = geyserApiClass.getMethod("api");
            geyserApiInstance = apiMethod.invoke(null);
            isBedrockPlayerMethod = geyserApiClass.getMethod("isBedrockPlayer", UUID.class);
            plugin.getLogger().info("Geyser API detected. Bedrock players will be exempt from detection.");
            // Returning here leaves the Floodgate fields null, so later queries reach only Geyser.
            return;
        } catch (ClassNotFoundException e) {
            plugin.getLogger().info("Geyser API not found, trying Floodgate API...");
        } catch (Exception e) {
            // Other reflection failures also fall through to Floodgate; if the instance was
            // obtained but the method lookup failed, the method stays null and Geyser is skipped
            // later.
            plugin.getLogger().log(Level.WARNING, "Failed to initialize Geyser API via reflection.", e);
        }

        // Fallback to Floodgate API
        try {
            Class<?> floodgateApiClass = Class.forName("org.geysermc.floodgate.api.FloodgateApi");
            Method getInstance = floodgateApiClass.getMethod("getInstance");
            floodgateApiInstance = getInstance.invoke(null);
            floodgateIsBedrockPlayer = floodgateApiClass.getMethod("isBedrockPlayer", UUID.class);
            plugin.getLogger().info("Floodgate API detected. Bedrock players will be exempt from detection.");
        } catch (ClassNotFoundException e) {
            plugin.getLogger().warning("Neither Geyser API nor Floodgate API found. Geyser compatibility will not function.");
        } catch (Exception e) {
            plugin.getLogger().log(Level.WARNING, "Failed to initialize Floodgate API via reflection.", e);
        }
    }

    public boolean isBedrockPlayer(Player player) {
        if (!enabled) {
            return false;
        }
        if (player == null) {
            return false;
        }
        if (!initialized) {
            init();
        }
        UUID uuid = player.getUniqueId();

        // Try Geyser API
        if (geyserApiInstance != null && isBedrockPlayerMethod != null) {
            // A false answer, a non-Boolean result or an exception from Geyser falls through to
            // the Floodgate check instead of deciding the result.
            try {
                Object result = isBedrockPlayerMethod.invoke(geyserApiInstance, uuid);
                if (result instanceof Boolean && (Boolean) result) {
                    return true;
                }
            } catch (Exception ignored) {
                // Geyser API may not be available at runtime
            }
        }

        // Try Floodgate API
        if (floodgateApiInstance != null && floodgateIsBedrockPlayer != null) {
            try {
                Object result = floodgateIsBedrockPlayer.invoke(floodgateApiInstance, uuid);
                if (result instanceof Boolean && (Boolean) result) {
                    return true;
                }
            } catch (Exception ignored) {
                // Floodgate API may not be available at runtime
            }
        }

        // Reached when no API was resolved or none reported the UUID as Bedrock.
        return false;
    }
}
