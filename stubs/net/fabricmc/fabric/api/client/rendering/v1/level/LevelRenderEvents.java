// Stand-in for Fabric API's LevelRenderEvents and its render context.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.renderer.SubmitNodeCollector;

public final class LevelRenderEvents {
    public static final Event<Context> AFTER_TRANSLUCENT_FEATURES = new Event<>();

    public record Context(PoseStack poseStack, SubmitNodeCollector submitNodeCollector) {}
}
