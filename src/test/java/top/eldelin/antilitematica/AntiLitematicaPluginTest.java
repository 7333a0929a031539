/*
 * Starts the plugin through the stub loader in a temporary plugins folder, then checks the log
 * lines, the config file left on disk and which players GeyserCompat treats as Bedrock. Each test
 * passes its own config.yml text, or null to have the bundled default copied, and enable returns a
 * fresh GeyserCompat built from the resulting settings.
 */
package top.eldelin.antilitematica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stub.StubPlayer;
import top.eldelin.antilitematica.config.Settings;
import top.eldelin.antilitematica.util.GeyserCompat;

class AntiLitematicaPluginTest {
    /**
     * Zero most significant bits mark this UUID as Bedrock for the stub Geyser and Floodgate APIs,
     * and the eye is null because no ray trace is made.
     */
    private static final StubPlayer BEDROCK = new StubPlayer(new UUID(0, 2535416409190912L), null);

    @TempDir
    Path plugins;

    private final Logger logger = Logger.getLogger("AntiLitematica");
    private final List<String> logged = new ArrayList<>();

    private GeyserCompat enable(String config) throws Exception {
        Path file = plugins.resolve("AntiLitematica/config.yml");
        if (config != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, config);
        }
        // ArrayList.add returns true, so the filter records every message and still lets each
        // record be logged.
        logger.setFilter(record -> logged.add(record.getMessage()));
        AntiLitematicaPlugin plugin = (AntiLitematicaPlugin) JavaPluginLoader.enablePlugin(plugins.toFile());
        // A supplied file must be left untouched, and the copied default must read exactly as
        // geyser-compat with enabled true.
        assertEquals(config != null ? config : "geyser-compat:\n  enabled: true\n", Files.readString(file));
        return new GeyserCompat(plugin, Settings.load(plugin.getConfig()));
    }

    @Test
    void startSavesDefaultConfigAndLooksUpBedrockApi() throws Exception {
        enable(null);
        assertEquals(List.of("Enabling AntiLitematica v1.0.0",
                "Geyser API detected. Bedrock players will be exempt from detection."), logged.subList(0, 2));
    }

    @Test
    void disabledConfigIsKeptAndNothingIsLookedUpOrExempt() throws Exception {
        assertFalse(enable("geyser-compat:\n  enabled: false\n").isBedrockPlayer(BEDROCK));
        assertEquals(List.of("Enabling AntiLitematica v1.0.0"), logged);
    }

    @Test
    void onlyBedrockPlayersAreExempt() throws Exception {
        GeyserCompat compat = enable(null);
        assertTrue(compat.isBedrockPlayer(BEDROCK));
        // A random UUID keeps its version bits in the upper half, so those bits are never zero and
        // the player is not Bedrock.
        assertFalse(compat.isBedrockPlayer(new StubPlayer(UUID.randomUUID(), null)));
        assertFalse(compat.isBedrockPlayer(null));
    }

    @Test
    void nobodyIsExemptWithoutGeyserCompatSection() throws Exception {
        assertFalse(enable("other: true\n").isBedrockPlayer(BEDROCK));
    }
}
