/*
 * Names a companion orb after its captured block: an orb holding a known block ID shows the
 * block's name, the word Companion and an instability label from ChaosSystem. An orb with no ID,
 * or one whose ID resolves to air, keeps the item's default name.
 */
package com.obtatia.item;

import com.obtatia.component.ModComponents;
import com.obtatia.system.ChaosSystem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class CompanionItem extends Item {

    public CompanionItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        String blockId = stack.get(ModComponents.COMPANION_BLOCK);
        if (blockId != null) {
            Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(blockId));
            if (block != null && block != Blocks.AIR) {
                double instability = ChaosSystem.getInstabilityPercent(stack);
                String status = ChaosSystem.getInstabilityDisplay(instability);
                return Component.literal(block.getName().getString() + " Companion " + status);
            }
        }
        return super.getName(stack);
    }
}
