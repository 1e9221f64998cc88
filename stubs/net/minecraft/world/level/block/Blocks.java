// Stand-in for the game's Blocks: each block the mod names, with its destroy time (bedrock negative).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class Blocks {
    public static final Block AIR = register("air", 0.0F);
    public static final Block STONE = register("stone", 1.5F);
    public static final Block GRASS_BLOCK = register("grass_block", 0.6F);
    public static final Block DIRT = register("dirt", 0.5F);
    public static final Block SAND = register("sand", 0.5F);
    public static final Block GRAVEL = register("gravel", 0.6F);
    public static final Block OAK_LOG = register("oak_log", 2.0F);
    public static final Block BEDROCK = register("bedrock", -1.0F);
    public static final Block DIAMOND_BLOCK = register("diamond_block", 5.0F);
    public static final Block IRON_BLOCK = register("iron_block", 5.0F);
    public static final Block GOLD_BLOCK = register("gold_block", 3.0F);
    public static final Block EMERALD_BLOCK = register("emerald_block", 5.0F);
    public static final Block LAPIS_BLOCK = register("lapis_block", 3.0F);
    public static final Block REDSTONE_BLOCK = register("redstone_block", 5.0F);
    public static final Block NETHERITE_BLOCK = register("netherite_block", 50.0F);
    public static final Block COAL_BLOCK = register("coal_block", 5.0F);
    public static final Block QUARTZ_BLOCK = register("quartz_block", 0.8F);
    public static final Block AMETHYST_BLOCK = register("amethyst_block", 1.5F);
    public static final Block RAW_IRON_BLOCK = register("raw_iron_block", 5.0F);
    public static final Block RAW_GOLD_BLOCK = register("raw_gold_block", 5.0F);
    public static final Block RAW_COPPER_BLOCK = register("raw_copper_block", 5.0F);
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", 30.0F);
    public static final Block OBSIDIAN = register("obsidian", 50.0F);
    public static final Block CRYING_OBSIDIAN = register("crying_obsidian", 50.0F);
    public static final Block BEACON = register("beacon", 3.0F);
    public static final Block CRAFTING_TABLE = register("crafting_table", 2.5F);
    public static final Block CHEST = register("chest", 2.5F);
    public static final Block BOOKSHELF = register("bookshelf", 1.5F);
    public static final Block SPONGE = register("sponge", 0.6F);
    public static final Block SLIME_BLOCK = register("slime_block", 0.0F);
    public static final Block HONEY_BLOCK = register("honey_block", 0.0F);
    public static final Block SEA_LANTERN = register("sea_lantern", 0.3F);
    public static final Block GLOWSTONE = register("glowstone", 0.3F);
    public static final Block ICE = register("ice", 0.5F);
    public static final Block PACKED_ICE = register("packed_ice", 0.5F);
    public static final Block BLUE_ICE = register("blue_ice", 2.8F);
    public static final Block MELON = register("melon", 1.0F);
    public static final Block CARVED_PUMPKIN = register("carved_pumpkin", 1.0F);
    public static final Block JACK_O_LANTERN = register("jack_o_lantern", 1.0F);
    public static final Block MOSS_BLOCK = register("moss_block", 0.1F);
    public static final Block SCULK = register("sculk", 0.2F);
    public static final Block TNT = register("tnt", 0.0F);
    public static final Block BRICKS = register("bricks", 2.0F);
    public static final Block GLASS = register("glass", 0.3F);
    public static final Block DRIPSTONE_BLOCK = register("dripstone_block", 1.5F);
    public static final Block POINTED_DRIPSTONE = register("pointed_dripstone", 1.5F);
    public static final Block MAGMA_BLOCK = register("magma_block", 0.5F);
    public static final Block SOUL_SAND = register("soul_sand", 0.5F);
    public static final Block SOUL_SOIL = register("soul_soil", 0.5F);
    public static final Block BLACKSTONE = register("blackstone", 1.5F);
    public static final Block BASALT = register("basalt", 1.25F);
    public static final Block END_STONE = register("end_stone", 3.0F);
    public static final Block PURPUR_BLOCK = register("purpur_block", 1.5F);
    public static final Block CHORUS_FLOWER = register("chorus_flower", 0.4F);
    public static final Block SHROOMLIGHT = register("shroomlight", 1.0F);
    public static final Block OCHRE_FROGLIGHT = register("ochre_froglight", 0.3F);
    public static final Block VERDANT_FROGLIGHT = register("verdant_froglight", 0.3F);
    public static final Block PEARLESCENT_FROGLIGHT = register("pearlescent_froglight", 0.3F);
    public static final Block RESPAWN_ANCHOR = register("respawn_anchor", 50.0F);
    public static final Block LODESTONE = register("lodestone", 3.5F);
    public static final Block TARGET = register("target", 0.5F);
    public static final Block SPAWNER = register("spawner", 5.0F);
    public static final Block TRIAL_SPAWNER = register("trial_spawner", 50.0F);
    public static final Block VAULT = register("vault", 50.0F);
    public static final Block HEAVY_CORE = register("heavy_core", 10.0F);
    public static final Block CRAFTER = register("crafter", 1.5F);
    public static final Block DECORATED_POT = register("decorated_pot", 0.0F);
    public static final Block SUSPICIOUS_GRAVEL = register("suspicious_gravel", 0.25F);
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", 0.25F);
    public static final CopperSet COPPER_BLOCK = new CopperSet(copper(""), copper("waxed_"));

    public record CopperSet(Stages weathering, Stages waxed) {}

    public record Stages(Block unaffected, Block exposed, Block weathered, Block oxidized) {}

    /**
     * Loads the class, which registers every block above.
     */
    public static void bootstrap() {}

    private static Stages copper(String prefix) {
        return new Stages(register(prefix + "copper_block", 3.0F), register(prefix + "exposed_copper", 3.0F),
            register(prefix + "weathered_copper", 3.0F), register(prefix + "oxidized_copper", 3.0F));
    }

    /**
     * Every block gets a plain Item registered under the same id here, whereas Minecraft registers
     * block items separately in Items.
     */
    private static Block register(String name, float destroyTime) {
        Identifier id = Identifier.withDefaultNamespace(name);
        Item item = Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
        return Registry.register(BuiltInRegistries.BLOCK, id, new Block("block.minecraft." + name, destroyTime, item));
    }
}
