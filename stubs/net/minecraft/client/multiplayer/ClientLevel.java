// Stand-in for the game's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class ClientLevel extends Level {
    private final Holder<Biome> biome = new Holder<>(new Biome());
    private final LevelLightEngine lightEngine = new LevelLightEngine();

    public ClientLevel() {
        super(true);
    }

    /**
     * The position is ignored, so every block gets the same biome, unlike the game.
     */
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    public LevelLightEngine getLightEngine() {
        return lightEngine;
    }
}
