// Stand-in for the game's Block: destroy time, name, item and default state.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String descriptionId;
    private final float destroyTime;
    private final Item item;
    private final BlockState defaultState = new BlockState(this);

    public Block(String descriptionId, float destroyTime, Item item) {
        this.descriptionId = descriptionId;
        this.destroyTime = destroyTime;
        this.item = item;
    }

    public float defaultDestroyTime() {
        return destroyTime;
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    /**
     * Returns the constructor's item; the game's asItem looks the item up by block.
     */
    public Item asItem() {
        return item;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
