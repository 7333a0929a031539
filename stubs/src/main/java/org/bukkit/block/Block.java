// Stand-in for the server API's Block.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    int getX();

    int getY();

    int getZ();

    World getWorld();

    Material getType();

    void setType(Material type);
}
