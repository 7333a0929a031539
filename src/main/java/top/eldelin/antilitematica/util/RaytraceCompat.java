package top.eldelin.antilitematica.util;

import java.lang.reflect.Method;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Compatibility layer for the player block raytrace API.
 *
 * Uses reflection to resolve Player.rayTraceBlocks(double, FluidCollisionMode) at runtime.
 */
public final class RaytraceCompat {

    private static Method rayTraceMethod;
    private static Method getHitBlockMethod;
    private static Object fluidCollisionNever;
    private static boolean checked = false;
    private static boolean available = false;

    private RaytraceCompat() {
    }

    private static synchronized void check() {
        if (checked) {
            return;
        }
        // Set first so the reflection lookup runs at most once. After a failure, available stays
        // false for the rest of the run.
        checked = true;
        // Catching Throwable also covers linkage errors, so servers lacking these classes leave
        // available false instead of failing.
        try {
            // Get FluidCollisionMode.NEVER if available
            Class<?> fluidCollisionModeClass = Class.forName("org.bukkit.FluidCollisionMode");
            fluidCollisionNever = fluidCollisionModeClass.getField("NEVER").get(null);

            // Look for the two-param version
            rayTraceMethod = Player.class.getMethod("rayTraceBlocks", double.class, fluidCollisionModeClass);

            // Get RayTraceResult.getHitBlock()
            Class<?> rayTraceResultClass = Class.forName("org.bukkit.util.RayTraceResult");
            getHitBlockMethod = rayTraceResultClass.getMethod("getHitBlock");

            available = true;
        } catch (Throwable ignored) {
            // Raytrace API unavailable on this server
        }
    }

    public static boolean isAvailable() {
        check();
        return available;
    }

    /**
     * Perform a block raytrace from the player's eye to the given distance.
     *
     * @param player the player
     * @param reach  maximum distance
     * @return Block hit, or null if nothing hit or API unavailable
     */
    public static Block raytrace(Player player, double reach) {
        check();
        if (!available) {
            return null;
        }
        try {
            // NEVER lets the trace pass through water and lava, so a fluid is never reported as
            // the hit block.
            Object result = rayTraceMethod.invoke(player, reach, fluidCollisionNever);
            if (result == null) {
                return null;
            }
            return (Block) getHitBlockMethod.invoke(result);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Simple distance check from the player's eyes to the block centers.
     *
     * @param player the player
     * @param placed the placed block
     * @param against the block placed against
     * @param reach maximum reach distance
     * @return true if either block is reachable by simple distance check
     */
    public static boolean simpleDistanceCheck(Player player, Block placed, Block against, double reach) {
        Location eye = player.getEyeLocation();
        // Passes if either block is in reach, so a placement against a reachable block is
        // accepted.
        return isWithinReach(eye, placed, reach) || isWithinReach(eye, against, reach);
    }

    private static boolean isWithinReach(Location eye, Block block, double reach) {
        // A null block or a block in another world counts as out of reach.
        if (block == null || eye.getWorld() != block.getWorld()) {
            return false;
        }
        // Measures to the block center. For example, a block at x = 10 has its center at 10.5.
        double dx = eye.getX() - (block.getX() + 0.5);
        double dy = eye.getY() - (block.getY() + 0.5);
        double dz = eye.getZ() - (block.getZ() + 0.5);
        double distSq = dx * dx + dy * dy + dz * dz;
        // Squared distances are compared to skip the square root. A reach of 5 gives a threshold
        // of 25.
        return distSq <= reach * reach;
    }
}
