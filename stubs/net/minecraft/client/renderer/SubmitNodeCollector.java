// Stand-in for the game's SubmitNodeCollector: keeps each submitted moving block with its translation.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;

public class SubmitNodeCollector {
    public final List<MovingBlock> movingBlocks = new ArrayList<>();

    public SubmitNodeCollector order(int order) {
        return this;
    }

    /**
     * Only the block state and translation are kept, and the light value is dropped.
     */
    public void submitMovingBlock(PoseStack poseStack, MovingBlockRenderState state, int packedLight) {
        movingBlocks.add(new MovingBlock(state.blockState, poseStack.last().getTranslation(new Vector3f())));
    }

    public record MovingBlock(BlockState state, Vector3f translation) {}
}
