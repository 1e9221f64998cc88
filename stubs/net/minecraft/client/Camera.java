// Stand-in for the game's Camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;

    public Vec3 position() {
        return position;
    }

    /**
     * This setter is public in this stub; the game's Camera keeps it protected.
     */
    public void setPosition(Vec3 position) {
        this.position = position;
    }
}
