/*
 * Registers the mod's two items, the soul orb and the companion orb, when this class is first
 * loaded, and keeps them in static fields. For each item, register builds a key in the mod's
 * namespace, sets it on fresh properties and passes those properties to the item's constructor.
 */
package com.obtatia.item;

import com.obtatia.ObtaTiaMod;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItems {

    public static final Item SOUL_ORB = register("soul_orb", SoulOrbItem::new);
    public static final Item COMPANION_ORB = register("companion_orb", CompanionItem::new);

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(ObtaTiaMod.MOD_ID, name));
        // The same key names the registry entry and is carried by the item's own properties.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }

    /**
     * Empty on purpose, like ModComponents.register(). Calling it loads the class, which registers
     * both items.
     */
    public static void register() {}
}
