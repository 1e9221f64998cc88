/*
 * Maps block types to sets of potion effects and gives those effects to a player for each
 * companion orb they carry. The register helpers fill a static table once, at class load; each
 * entry is keyed by Block and holds an effect-to-amplifier map. apply walks the player's inventory
 * and reads the block ID stored on each companion orb. It resolves that ID through the block
 * registry and, when the table has an entry, gives the player every effect listed for a short
 * time. The table is written only during static initialisation and is only read afterwards.
 */
package com.obtatia.effect;

import com.obtatia.component.ModComponents;
import com.obtatia.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class CompanionEffects {
    /**
     * A later registration of the same block replaces the earlier set. This field is declared
     * above the static block so that it exists before the block runs; moved below it, the first
     * register call would find a null map.
     */
    private static final Map<Block, EffectSet> EFFECT_MAP = new HashMap<>();
    
    static {
        // Looked up by string ID since these blocks might not exist
        registerById("minecraft:sulfur", MobEffects.SPEED, 0, MobEffects.JUMP_BOOST, 1);
        // Each registerById call does nothing when its ID is absent from the block registry, so
        // the table simply has no entry for it and orbs holding that ID grant nothing.
        registerById("minecraft:cinnabar", MobEffects.STRENGTH, 0, MobEffects.FIRE_RESISTANCE, 0);

        // ===== ORES =====
        register(Blocks.DIAMOND_BLOCK, MobEffects.HASTE, 1);
        register(Blocks.IRON_BLOCK, MobEffects.RESISTANCE, 0);
        register(Blocks.GOLD_BLOCK, MobEffects.LUCK, 1, MobEffects.SPEED, 0);
        register(Blocks.EMERALD_BLOCK, MobEffects.HERO_OF_THE_VILLAGE, 0);
        register(Blocks.OBSIDIAN, MobEffects.RESISTANCE, 1, MobEffects.SLOWNESS, 0);

        // ===== UTILITY BLOCKS =====
        register(Blocks.BEACON, MobEffects.REGENERATION, 0);
        register(Blocks.CRAFTING_TABLE, MobEffects.HASTE, 0);
        register(Blocks.CHEST, MobEffects.SATURATION, 0);

        // ===== METAL BLOCKS =====
        register(Blocks.LAPIS_BLOCK, MobEffects.NIGHT_VISION, 0);
        register(Blocks.REDSTONE_BLOCK, MobEffects.SPEED, 1);
        register(Blocks.NETHERITE_BLOCK, MobEffects.RESISTANCE, 2, MobEffects.FIRE_RESISTANCE, 0);
        register(Blocks.AMETHYST_BLOCK, MobEffects.REGENERATION, 0);
        register(Blocks.COAL_BLOCK, MobEffects.NIGHT_VISION, 0);
        register(Blocks.QUARTZ_BLOCK, MobEffects.STRENGTH, 0);

        // ===== SLIME & HONEY =====
        register(Blocks.SLIME_BLOCK, MobEffects.JUMP_BOOST, 3);
        register(Blocks.HONEY_BLOCK, MobEffects.SLOW_FALLING, 0);

        // ===== UNDERWATER =====
        register(Blocks.SEA_LANTERN, MobEffects.WATER_BREATHING, 0, MobEffects.DOLPHINS_GRACE, 0);

        // ===== GLOWING =====
        register(Blocks.GLOWSTONE, MobEffects.GLOWING, 0);

        // ===== LOGS & WOOD =====
        register(Blocks.OAK_LOG, MobEffects.SATURATION, 0);

        // ===== STONE & EARTH =====
        register(Blocks.STONE, MobEffects.RESISTANCE, 0);
        register(Blocks.GRASS_BLOCK, MobEffects.REGENERATION, 0);
        register(Blocks.DIRT, MobEffects.SATURATION, 0);
        register(Blocks.SAND, MobEffects.SPEED, 0);
        register(Blocks.GRAVEL, MobEffects.SLOW_FALLING, 0);

        // ===== ICE =====
        register(Blocks.ICE, MobEffects.SPEED, 1);
        register(Blocks.PACKED_ICE, MobEffects.SPEED, 2);
        // The ice family scales by block: ice, packed ice and blue ice give Speed II, III and IV.
        register(Blocks.BLUE_ICE, MobEffects.SPEED, 3);

        // ===== MELONS & PUMPKINS =====
        register(Blocks.MELON, MobEffects.SATURATION, 1);
        register(Blocks.CARVED_PUMPKIN, MobEffects.INVISIBILITY, 0);
        register(Blocks.JACK_O_LANTERN, MobEffects.NIGHT_VISION, 0);

        // ===== UTILITY STRUCTURES =====
        register(Blocks.BOOKSHELF, MobEffects.HASTE, 0);
        register(Blocks.SPONGE, MobEffects.WATER_BREATHING, 0);

        // ===== NATURE BLOCKS =====
        register(Blocks.MOSS_BLOCK, MobEffects.REGENERATION, 0);
        register(Blocks.SCULK, MobEffects.DARKNESS, 0, MobEffects.NIGHT_VISION, 0);

        // ===== EXPLOSIVE =====
        register(Blocks.TNT, MobEffects.STRENGTH, 1);

        // ===== BUILDING BLOCKS =====
        register(Blocks.BRICKS, MobEffects.RESISTANCE, 0);
        register(Blocks.GLASS, MobEffects.INVISIBILITY, 0);

        // ===== RARE BLOCKS =====
        register(Blocks.BEDROCK, MobEffects.RESISTANCE, 3, MobEffects.SLOWNESS, 2);
        register(Blocks.ANCIENT_DEBRIS, MobEffects.FIRE_RESISTANCE, 0, MobEffects.RESISTANCE, 1);

        // ===== RAW ORE BLOCKS =====
        register(Blocks.RAW_IRON_BLOCK, MobEffects.RESISTANCE, 0);
        register(Blocks.RAW_GOLD_BLOCK, MobEffects.LUCK, 1);
        register(Blocks.RAW_COPPER_BLOCK, MobEffects.HASTE, 0);

        // ===== COPPER BLOCKS =====
        // Taken from the copper block's weathering and waxed state sets
        register(Blocks.COPPER_BLOCK.weathering().unaffected(), MobEffects.HASTE, 0);
        register(Blocks.COPPER_BLOCK.weathering().exposed(), MobEffects.HASTE, 0);
        register(Blocks.COPPER_BLOCK.weathering().weathered(), MobEffects.HASTE, 0);
        register(Blocks.COPPER_BLOCK.weathering().oxidized(), MobEffects.HASTE, 0);
        register(Blocks.COPPER_BLOCK.waxed().unaffected(), MobEffects.HASTE, 0);

        // ===== DRIPSTONE =====
        register(Blocks.DRIPSTONE_BLOCK, MobEffects.STRENGTH, 0);
        register(Blocks.POINTED_DRIPSTONE, MobEffects.STRENGTH, 0);

        // ===== NETHER BLOCKS =====
        register(Blocks.MAGMA_BLOCK, MobEffects.FIRE_RESISTANCE, 0);
        register(Blocks.SOUL_SAND, MobEffects.SLOW_FALLING, 0);
        register(Blocks.SOUL_SOIL, MobEffects.SLOW_FALLING, 0);
        register(Blocks.BLACKSTONE, MobEffects.RESISTANCE, 0);
        register(Blocks.BASALT, MobEffects.FIRE_RESISTANCE, 0);

        // ===== END BLOCKS =====
        register(Blocks.END_STONE, MobEffects.SLOW_FALLING, 0);
        register(Blocks.PURPUR_BLOCK, MobEffects.LEVITATION, 0);
        register(Blocks.CHORUS_FLOWER, MobEffects.LEVITATION, 1);

        // ===== GLOW BLOCKS =====
        register(Blocks.SHROOMLIGHT, MobEffects.GLOWING, 0);
        register(Blocks.OCHRE_FROGLIGHT, MobEffects.GLOWING, 0);
        register(Blocks.VERDANT_FROGLIGHT, MobEffects.GLOWING, 0);
        register(Blocks.PEARLESCENT_FROGLIGHT, MobEffects.GLOWING, 0);

        // ===== OTHER INTERESTING BLOCKS =====
        register(Blocks.CRYING_OBSIDIAN, MobEffects.REGENERATION, 1);
        register(Blocks.RESPAWN_ANCHOR, MobEffects.ABSORPTION, 0);
        register(Blocks.LODESTONE, MobEffects.RESISTANCE, 0);
        register(Blocks.TARGET, MobEffects.LUCK, 2);
        register(Blocks.SPAWNER, MobEffects.STRENGTH, 0);
        register(Blocks.TRIAL_SPAWNER, MobEffects.STRENGTH, 1);
        register(Blocks.VAULT, MobEffects.LUCK, 3);
        register(Blocks.HEAVY_CORE, MobEffects.STRENGTH, 2);
        register(Blocks.CRAFTER, MobEffects.HASTE, 1);

        // ===== POTTERY =====
        register(Blocks.DECORATED_POT, MobEffects.LUCK, 0);

        // ===== SUSPICIOUS BLOCKS =====
        register(Blocks.SUSPICIOUS_GRAVEL, MobEffects.LUCK, 1);
        register(Blocks.SUSPICIOUS_SAND, MobEffects.LUCK, 1);
    }
    
    // effects are given as pairs of (effect holder, amplifier)
    private static void register(Block block, Object... effects) {
        EffectSet set = new EffectSet();
        // Reads effects two at a time: register(OBSIDIAN, RESISTANCE, 1, SLOWNESS, 0) passes an
        // array of length 4, so i takes 0 and 2 and the set gets RESISTANCE at 1 and SLOWNESS at
        // 0. An odd-length list makes effects[i + 1] run past the end and throw, and an argument
        // of the wrong type fails its cast; both happen during class initialisation.
        for (int i = 0; i < effects.length; i += 2) {
            // Int literals in the calls are boxed to Integer by varargs, which is why the Integer
            // cast succeeds before unboxing into add.
            set.add((Holder<MobEffect>) effects[i], (Integer) effects[i + 1]);
        }
        EFFECT_MAP.put(block, set);
    }
    
    private static void registerById(String blockId, Holder<MobEffect> eff1, int amp1, Holder<MobEffect> eff2, int amp2) {
        // The block registry answers an unknown ID with air rather than null, so the AIR
        // comparison is what actually skips absent blocks.
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(blockId));
        if (block != null && block != Blocks.AIR) {
            EffectSet set = new EffectSet();
            set.add(eff1, amp1);
            set.add(eff2, amp2);
            EFFECT_MAP.put(block, set);
        }
    }
    
    private static void registerById(String blockId, Holder<MobEffect> eff, int amp) {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(blockId));
        if (block != null && block != Blocks.AIR) {
            EffectSet set = new EffectSet();
            set.add(eff, amp);
            EFFECT_MAP.put(block, set);
        }
    }
    
    /**
     * Gives the player the effects of every companion orb in the inventory. An orb with no stored
     * ID, an unknown ID or a block without a table entry contributes nothing. Each effect lasts
     * only 80 ticks, so the effects lapse unless this is called again before then.
     */
    public static void apply(ServerPlayer player) {
        Inventory inv = player.getInventory();
        // Walks every slot index the inventory reports, so orbs count wherever they sit; two orbs
        // of the same block make two addEffect calls for the same effects.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.is(ModItems.COMPANION_ORB)) {
                String blockId = stack.get(ModComponents.COMPANION_BLOCK);
                if (blockId != null) {
                    Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(blockId));
                    // An unknown ID resolves to air, and air never gets a table entry, so such
                    // orbs fall through at the map lookup below.
                    if (block != null) {
                        EffectSet set = EFFECT_MAP.get(block);
                        if (set != null) {
                            for (Map.Entry<Holder<MobEffect>, Integer> entry : set.effects.entrySet()) {
                                // 80 ticks is four seconds at the normal 20 ticks per second; the
                                // flags mark the effect as ambient, hide its particles and keep
                                // its HUD icon.
                                player.addEffect(new MobEffectInstance(entry.getKey(), 80, entry.getValue(), true, false, true));
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Holds one amplifier per effect, so adding the same effect twice keeps the last amplifier.
     * HashMap order is unspecified, so the order in which apply hands out a block's effects is not
     * fixed.
     */
    private static class EffectSet {
        final Map<Holder<MobEffect>, Integer> effects = new HashMap<>();
        void add(Holder<MobEffect> effect, int amp) {
            effects.put(effect, amp);
        }
    }
}
