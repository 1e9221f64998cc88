// Stand-in for the game's CardinalLighting.
package net.minecraft.world.level;

public enum CardinalLighting { DEFAULT }
