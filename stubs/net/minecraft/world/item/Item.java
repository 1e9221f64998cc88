// Stand-in for the game's Item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    private final String descriptionId;

    /**
     * Without setId the name key stays null here; the game's constructor throws instead.
     */
    public Item(Properties properties) {
        this.descriptionId = properties.descriptionId;
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(descriptionId);
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        private String descriptionId;

        public Properties setId(ResourceKey<Item> key) {
            descriptionId = "item." + key.location().namespace() + "." + key.location().path();
            return this;
        }
    }
}
