// Stand-in for the game's DeltaTracker: the partial tick of the frame.
package net.minecraft.client;

public class DeltaTracker {
    public float partialTick;

    public float getGameTimeDeltaTicks() {
        return partialTick;
    }
}
