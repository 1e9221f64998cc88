// Stand-in for the game's integrated server: one level, its players, queued tasks and the tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /**
     * The task always waits for the next tick, whereas the game runs it at once when called on the
     * server thread.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        overworld.tickTime();
        for (ServerPlayer player : playerList.getPlayers()) {
            player.tickCount++;
        }
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        ServerTickEvents.END_SERVER_TICK.invoke(this);
    }
}
