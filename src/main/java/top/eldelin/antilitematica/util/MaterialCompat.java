/*
 * Resolves materials by name through Material.matchMaterial, returning STONE when nothing matches
 * so callers never receive null.
 */
package top.eldelin.antilitematica.util;

import org.bukkit.Material;

/**
 * Compatibility layer for Material names that changed between versions.
 */
public final class MaterialCompat {

    private MaterialCompat() {
    }

    public static Material get(String modern) {
        Material m = Material.matchMaterial(modern);
        return m != null ? m : Material.STONE;
    }

    /**
     * The legacy name is consulted only when the modern one is unknown; STONE results only when
     * both fail.
     */
    public static Material get(String modern, String legacy) {
        Material m = Material.matchMaterial(modern);
        if (m != null) {
            return m;
        }
        m = Material.matchMaterial(legacy);
        return m != null ? m : Material.STONE;
    }
}
