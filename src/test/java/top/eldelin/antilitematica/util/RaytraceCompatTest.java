/*
 * Tests RaytraceCompat's block ray trace and its distance fallback in stub worlds, with the eye
 * looking along +z from the centre of block (0, 64, 0).
 */
package top.eldelin.antilitematica.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;

import stub.StubPlayer;
import stub.StubWorld;

class RaytraceCompatTest {
    private final StubWorld world = new StubWorld();
    // Eyes at the centre of block (0, 64, 0), facing south (+z).
    private final StubPlayer player = new StubPlayer(UUID.randomUUID(), new Location(world, 0.5, 64.5, 0.5, 0, 0));

    @Test
    void raytraceHitsTheBlockBehindFluidsWithinReach() {
        world.getBlockAt(0, 64, 1).setType(Material.WATER);
        world.getBlockAt(0, 64, 2).setType(Material.LAVA);
        Block stone = world.getBlockAt(0, 64, 3);
        stone.setType(Material.STONE);
        assertTrue(RaytraceCompat.isAvailable());
        // Stone spans 2.5 to 3.5 blocks from the eye, so reach 4.5 hits it past water and lava,
        // while reach 2 ends inside the lava and finds nothing.
        assertSame(stone, RaytraceCompat.raytrace(player, 4.5));
        assertNull(RaytraceCompat.raytrace(player, 2));
    }

    @Test
    void simpleDistanceCheckPassesWhenEitherBlockIsWithinReach() {
        Block edge = world.getBlockAt(0, 64, 5);
        Block far = world.getBlockAt(0, 64, 6);
        // Edge starts 4.5 blocks ahead of the eye along z and far 5.5, so with reach 5 only edge
        // qualifies, in either argument, and null is accepted second.
        assertTrue(RaytraceCompat.simpleDistanceCheck(player, far, edge, 5));
        assertTrue(RaytraceCompat.simpleDistanceCheck(player, edge, null, 5));
        assertFalse(RaytraceCompat.simpleDistanceCheck(player, far, far, 5));
        Block elsewhere = new StubWorld().getBlockAt(0, 64, 1);
        // Being 0.5 blocks away still fails when the block lies in another world.
        assertFalse(RaytraceCompat.simpleDistanceCheck(player, elsewhere, elsewhere, 5));
    }
}
