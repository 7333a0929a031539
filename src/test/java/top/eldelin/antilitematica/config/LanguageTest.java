/*
 * Checks that Language.getString falls back to the default only when the path is absent: a nested
 * value is found through its dotted path, and a key holding an empty string returns that empty
 * string, not the default.
 */
package top.eldelin.antilitematica.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LanguageTest {
    @Test
    void getStringFallsBackOnlyWhenTheKeyIsMissing(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("en_US.yml"), "prefix:\n  title: Anti\nempty: ''\n");
        Language language = new Language("en_US", file.toFile(), YamlConfiguration.loadConfiguration(file.toFile()));
        assertEquals("Anti", language.getString("prefix.title", "default"));
        assertEquals("default", language.getString("prefix.missing", "default"));
        assertEquals("", language.getString("empty", "default"));
    }
}
