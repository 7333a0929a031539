// Stand-in for a server's player: traces blocks from the eye in small steps.
package stub;

import java.util.UUID;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.RayTraceResult;

public final class StubPlayer implements Player {
    private final UUID uuid;
    private final Location eye;

    public StubPlayer(UUID uuid, Location eye) {
        this.uuid = uuid;
        this.eye = eye;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Location getEyeLocation() {
        return eye;
    }

    @Override
    public RayTraceResult rayTraceBlocks(double maxDistance, FluidCollisionMode fluidCollisionMode) {
        // The game's look direction: yaw 0 faces +z, yaw 90 faces -x, pitch 90 looks straight down.
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        // Samples every 0.01 blocks and tests whole blocks, so it can pass a corner that the
        // server's exact trace would hit.
        for (double d = 0; d <= maxDistance; d += 0.01) {
            Block block = eye.getWorld().getBlockAt(
                    (int) Math.floor(eye.getX() - Math.sin(yaw) * Math.cos(pitch) * d),
                    (int) Math.floor(eye.getY() - Math.sin(pitch) * d),
                    (int) Math.floor(eye.getZ() + Math.cos(yaw) * Math.cos(pitch) * d));
            Material type = block.getType();
            boolean fluid = type == Material.WATER || type == Material.LAVA;
            if (type != Material.AIR && !(fluid && fluidCollisionMode == FluidCollisionMode.NEVER)) {
                return new RayTraceResult(block);
            }
        }
        return null;
    }
}
