// Stand-in for the game's LevelLightEngine.
package net.minecraft.world.level.lighting;

public class LevelLightEngine {}
