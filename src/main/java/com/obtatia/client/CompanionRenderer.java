/*
 * Draws the client's companion blocks circling the local player during world rendering, after
 * translucent features. The receiver in ObtaTiaClient rebuilds the shared companionBlocks list,
 * and each frame this code reads it to place every block on its own orbit.
 */
package com.obtatia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class CompanionRenderer
{

    /**
     * This list is shared mutable state. It is written by the sync receiver and read by the render
     * callback, and both run on the client thread.
     */
    public static final List<BlockState> companionBlocks = new ArrayList<>();

    public static void init()
    {
        LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.register(context ->
        {
            Minecraft mc = Minecraft.getInstance();
            if (mc.player == null || mc.level == null) return;
            if (companionBlocks.isEmpty()) return;

            PoseStack poseStack = context.poseStack();
            float tickDelta = mc.getDeltaTracker().getGameTimeDeltaTicks();

            var camera = mc.gameRenderer.mainCamera();
            Vec3 camPos = camera.position();
            
            // Adding the partial tick to the game time makes orbit motion smooth between ticks.
            // All motion below is measured in ticks.
            double time = mc.level.getGameTime() + tickDelta;
            int count = companionBlocks.size();
            
            for (int i = 0; i < count; i++)
            {
                BlockState state = companionBlocks.get(i);

                // Calculate base orbital position
                double angle = time * 0.08 + (i * (2 * Math.PI / Math.max(count, 1)));
                // Each later block orbits 0.15 further out, so index 0 circles at radius 1.4 and
                // index 2 at radius 1.7.
                double radius = 1.4 + (i * 0.15);
                // Each block bobs ±0.25 around a height that rises 0.4 per index, so index 0 bobs
                // around 0.8 and index 2 around 1.6 above the player's feet.
                double offsetY = 0.8 + Math.sin(time * 0.05 + i) * 0.25 + (i * 0.4);

                // Absolute world location
                double worldX = mc.player.getX() + Math.cos(angle) * radius;
                double worldY = mc.player.getY() + offsetY;
                double worldZ = mc.player.getZ() + Math.sin(angle) * radius;

                // Render local offsets relative to camera
                double x = worldX - camPos.x;
                double y = worldY - camPos.y;
                double z = worldZ - camPos.z;

                // Pushing and popping the pose around each block keeps one block's translation,
                // rotation and scale from carrying over to the next.
                poseStack.pushPose();
                poseStack.translate(x, y, z);
                // The spin is 2 degrees per tick plus a 60-degree phase per index. It and the 0.6
                // scale pivot on the block's corner at the orbit point, not on its centre.
                poseStack.mulPose(Axis.YP.rotationDegrees((float)(time * 2.0 + i * 60)));
                poseStack.scale(0.6f, 0.6f, 0.6f);

                // Dynamically track lighting at its exact orbit point
                BlockPos lightPos = BlockPos.containing(worldX, worldY, worldZ);
                // A fresh render state is built for every block on every frame. Its position, and
                // so its biome and light lookups, follow the orbit point as it crosses block
                // boundaries.
                MovingBlockRenderState renderState = new MovingBlockRenderState();
                renderState.blockPos = lightPos;
                renderState.randomSeedPos = lightPos;
                renderState.blockState = state;
                renderState.biome = mc.level.getBiome(lightPos);
                renderState.cardinalLighting = CardinalLighting.DEFAULT;
                renderState.lightEngine = mc.level.getLightEngine();

                // 15728880 = full-bright packed light
                context.submitNodeCollector().order(0).submitMovingBlock(poseStack, renderState, 15728880);
                poseStack.popPose();
            }
        });
    }

}
