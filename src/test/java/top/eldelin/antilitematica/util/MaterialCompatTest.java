/*
 * Checks MaterialCompat.get against the stub Material enum: names are tried in order, lower case
 * still matches, and STONE is returned when none exists, as with GRASS_BLOCK, GRASS and
 * STATIONARY_LAVA.
 */
package top.eldelin.antilitematica.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class MaterialCompatTest {
    @Test
    void getTakesModernThenLegacyNameThenStone() {
        assertEquals(Material.OAK_PLANKS, MaterialCompat.get("oak_planks", "DIRT"));
        assertEquals(Material.DIRT, MaterialCompat.get("GRASS_BLOCK", "DIRT"));
        assertEquals(Material.STONE, MaterialCompat.get("GRASS_BLOCK", "GRASS"));
        assertEquals(Material.LAVA, MaterialCompat.get("LAVA"));
        assertEquals(Material.STONE, MaterialCompat.get("STATIONARY_LAVA"));
    }
}
