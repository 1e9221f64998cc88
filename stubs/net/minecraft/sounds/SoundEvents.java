// Stand-in for the game's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    /**
     * Each sound is built directly and not added to the sound event registry, as the game does.
     */
    public static final SoundEvent AMETHYST_BLOCK_BREAK = new SoundEvent(Identifier.withDefaultNamespace("block.amethyst_block.break"));
    public static final SoundEvent AMETHYST_BLOCK_CHIME = new SoundEvent(Identifier.withDefaultNamespace("block.amethyst_block.chime"));
    public static final SoundEvent ENCHANTMENT_TABLE_USE = new SoundEvent(Identifier.withDefaultNamespace("block.enchantment_table.use"));
    public static final SoundEvent FIRE_EXTINGUISH = new SoundEvent(Identifier.withDefaultNamespace("block.fire.extinguish"));
    public static final SoundEvent GLASS_BREAK = new SoundEvent(Identifier.withDefaultNamespace("block.glass.break"));
    public static final SoundEvent TNT_PRIMED = new SoundEvent(Identifier.withDefaultNamespace("entity.tnt.primed"));
}
