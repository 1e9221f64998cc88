// Stand-in for the game's SimpleParticleType: a particle named by its id.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public record SimpleParticleType(Identifier id) implements ParticleOptions {
    @Override
    public String toString() {
        return id.toString();
    }
}
