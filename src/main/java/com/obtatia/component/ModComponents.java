/*
 * Registers the mod's custom item data component types under the mod namespace, each with a
 * persistent codec so the value is saved with the item stack. The companion block is stored as a
 * plain registry id string. Both the server release handler and the client sync receiver parse it
 * back with Identifier.parse.
 */
package com.obtatia.component;

import com.obtatia.ObtaTiaMod;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registration happens in static initialisers, so the component types exist only once this class
 * has been loaded.
 */
public class ModComponents
{

    // Registry ID of the absorbed block
    public static final DataComponentType<String> COMPANION_BLOCK = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath(ObtaTiaMod.MOD_ID, "companion_block"),
            DataComponentType.<String>builder()
                .persistent(com.mojang.serialization.Codec.STRING)
                .build()
    );

    // Instability level of the companion
    public static final DataComponentType<Double> COMPANION_INSTABILITY = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath(ObtaTiaMod.MOD_ID, "companion_instability"),
            DataComponentType.<Double>builder()
                .persistent(com.mojang.serialization.Codec.DOUBLE)
                .build()
    );

    // Age of the companion
    public static final DataComponentType<Long> COMPANION_AGE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath(ObtaTiaMod.MOD_ID, "companion_age"),
            DataComponentType.<Long>builder()
                .persistent(com.mojang.serialization.Codec.LONG)
                .build()
    );

    // Time of the last chaos roll
    public static final DataComponentType<Long> LAST_CHAOS_ROLL = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath(ObtaTiaMod.MOD_ID, "last_chaos_roll"),
            DataComponentType.<Long>builder()
                .persistent(com.mojang.serialization.Codec.LONG)
                .build()
    );

    /**
     * The body is empty on purpose: calling it forces the class to load, which registers every
     * field above.
     */
    public static void register() {}

}
