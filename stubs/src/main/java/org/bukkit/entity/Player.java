// Stand-in for the server API's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.util.RayTraceResult;

/**
 * Bukkit's Player extends HumanEntity, but this stub extends nothing and declares only three
 * methods.
 */
public interface Player {
    UUID getUniqueId();

    Location getEyeLocation();

    RayTraceResult rayTraceBlocks(double maxDistance, FluidCollisionMode fluidCollisionMode);
}
