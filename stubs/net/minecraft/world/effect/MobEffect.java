// Stand-in for the game's MobEffect, named by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public record MobEffect(Identifier id) {}
