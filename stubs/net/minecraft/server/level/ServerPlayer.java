// Stand-in for the game's ServerPlayer: keeps the chat lines sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> chat = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level, new Inventory());
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    /**
     * The message is kept in a list rather than sent over the player's connection.
     */
    public void sendSystemMessage(Component message) {
        chat.add(message);
    }
}
