// Stand-in for a server's world: keeps each block's type, AIR where none was set.
package stub;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public final class StubWorld implements World {
    private final Map<String, Block> blocks = new HashMap<>();

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new StubBlock(x, y, z));
    }

    private final class StubBlock implements Block {
        private final int x;
        private final int y;
        private final int z;
        private Material type = Material.AIR;

        StubBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public int getZ() {
            return z;
        }

        @Override
        public World getWorld() {
            return StubWorld.this;
        }

        @Override
        public Material getType() {
            return type;
        }

        @Override
        public void setType(Material type) {
            // Only stores the type; the server's setType also applies physics.
            this.type = type;
        }
    }
}
