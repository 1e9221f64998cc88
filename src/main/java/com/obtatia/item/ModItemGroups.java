/*
 * Registers the mod's creative-mode tab under the key below, with a soul orb as its icon and the
 * soul orb and companion orb as its only entries.
 */
package com.obtatia.item;

import com.obtatia.ObtaTiaMod;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModItemGroups {

    /**
     * Registry ID is obtatia:main. The title key below needs a matching entry in the
     * language file, or the raw key is shown.
     */
    public static final ResourceKey<CreativeModeTab> CHAOS_COMPANIONS_TAB =
        ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            Identifier.fromNamespaceAndPath(ObtaTiaMod.MOD_ID, "main")
        );

    /**
     * The icon and entries are lambdas, so their stacks are built only when the tab asks for them;
     * calling this a second time would register the same key again. The companion orb listed here
     * stores no block, so it keeps its default name and grants no effects.
     */
    public static void register() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, CHAOS_COMPANIONS_TAB, FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup.obtatia.main"))
                .icon(() -> new ItemStack(ModItems.SOUL_ORB))
                .displayItems((parameters, output) -> {
                    output.accept(ModItems.SOUL_ORB);
                    output.accept(ModItems.COMPANION_ORB);
                })
                .build());
    }
}
