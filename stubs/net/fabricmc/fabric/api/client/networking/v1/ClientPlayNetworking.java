// Stand-in for Fabric API's ClientPlayNetworking: the client's end of the in-process connection.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    public record Context(Minecraft client) {}

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static Set<CustomPacketPayload.Type<?>> getGlobalReceivers() {
        return RECEIVERS.keySet();
    }

    /**
     * Goes to the integrated server's one player.
     */
    public static void send(CustomPacketPayload payload) {
        // Hands the payload to the integrated server's first player after it passes through the
        // registry's transmit, instead of writing it to a network connection as Fabric does.
        ServerPlayNetworking.receive(Minecraft.getInstance().singleplayerServer.getPlayerList().getPlayers().get(0),
            PayloadTypeRegistry.serverboundPlay().transmit(payload));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(CustomPacketPayload payload) {
        BiConsumer handler = RECEIVERS.get(payload.type());
        if (handler != null) {
            handler.accept(payload, new Context(Minecraft.getInstance()));
        }
    }
}
