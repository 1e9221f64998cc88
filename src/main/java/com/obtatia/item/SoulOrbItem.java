/*
 * Captures a block as a companion orb: using a soul orb on a breakable, non-air block removes that
 * block on the server. The player then receives a companion orb recording the block's registry ID,
 * with its instability, age and last-roll values set to zero, and one soul orb is consumed.
 */
package com.obtatia.item;

import com.obtatia.component.ModComponents;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SoulOrbItem extends Item {

    public SoulOrbItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();

        // Only the server acts; on the client, or with no player, nothing changes and SUCCESS is
        // still returned.
        if (!level.isClientSide() && player != null) {
            // air and unbreakable blocks (negative destroy time) can't be captured
            if (state.isAir() || state.getBlock().defaultDestroyTime() < 0) {
                return InteractionResult.PASS;
            }

            // The state was read before this removal, so the ID stored below is that of the
            // removed block; removeBlock itself spawns no drops.
            level.removeBlock(pos, false);
            level.playSound(null, pos, SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.BLOCKS, 1.0f, 1.5f);

            ItemStack companion = new ItemStack(ModItems.COMPANION_ORB);
            Identifier blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
            companion.set(ModComponents.COMPANION_BLOCK, blockId.toString());
            companion.set(ModComponents.COMPANION_INSTABILITY, 0.0);
            companion.set(ModComponents.COMPANION_AGE, 0L);
            companion.set(ModComponents.LAST_CHAOS_ROLL, 0L);

            // If the inventory has no room, the orb is dropped at the player instead.
            if (!player.getInventory().add(companion)) {
                player.drop(companion, false);
            }

            stack.shrink(1);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.SUCCESS;
    }
}
