// Stand-in for the game's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final SimpleParticleType SMOKE = register("smoke");
    public static final SimpleParticleType SONIC_BOOM = register("sonic_boom");
    public static final SimpleParticleType EXPLOSION = register("explosion");
    public static final SimpleParticleType SCULK_SOUL = register("sculk_soul");
    public static final SimpleParticleType FLAME = register("flame");
    public static final SimpleParticleType SOUL_FIRE_FLAME = register("soul_fire_flame");
    public static final SimpleParticleType END_ROD = register("end_rod");
    public static final SimpleParticleType TOTEM_OF_UNDYING = register("totem_of_undying");
    public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager");
    public static final SimpleParticleType DRIPPING_OBSIDIAN_TEAR = register("dripping_obsidian_tear");
    public static final SimpleParticleType DUST_PLUME = register("dust_plume");
    public static final SimpleParticleType SNOWFLAKE = register("snowflake");
    public static final SimpleParticleType PORTAL = register("portal");
    public static final SimpleParticleType ITEM_SLIME = register("item_slime");
    public static final SimpleParticleType ENCHANT = register("enchant");

    /**
     * The type is only built from its id and not registered, while the game adds each one to its
     * particle type registry.
     */
    private static SimpleParticleType register(String name) {
        return new SimpleParticleType(Identifier.withDefaultNamespace(name));
    }
}
