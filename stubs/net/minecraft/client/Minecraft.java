// Stand-in for the game's client: local player, client level, renderer, and its integrated server.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final GameRenderer gameRenderer = new GameRenderer();
    private final DeltaTracker deltaTracker = new DeltaTracker();
    public LocalPlayer player;
    public ClientLevel level;
    public MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public DeltaTracker getDeltaTracker() {
        return deltaTracker;
    }

    /**
     * Runs at once: everything here is on the one client thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        level.tickTime();
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
    }
}
