// Stand-in for the server API's FluidCollisionMode.
package org.bukkit;

public enum FluidCollisionMode {
    NEVER
}
