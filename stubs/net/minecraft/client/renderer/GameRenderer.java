// Stand-in for the game's GameRenderer: its camera, and a frame that fires the level render event.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera mainCamera() {
        return mainCamera;
    }

    public SubmitNodeCollector renderLevel() {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.invoke(new LevelRenderEvents.Context(new PoseStack(), collector));
        return collector;
    }
}
