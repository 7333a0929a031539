// Stand-in for the server API's Material.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, OAK_PLANKS, WATER, LAVA;

    /**
     * Null gives null here; Bukkit throws.
     */
    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) {
                return material;
            }
        }
        return null;
    }
}
