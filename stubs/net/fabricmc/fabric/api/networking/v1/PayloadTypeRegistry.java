// Stand-in for Fabric API's PayloadTypeRegistry: each direction's codecs by payload type.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry CLIENTBOUND_PLAY = new PayloadTypeRegistry();

    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry serverboundPlay() {
        return SERVERBOUND_PLAY;
    }

    public static PayloadTypeRegistry clientboundPlay() {
        return CLIENTBOUND_PLAY;
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // A type registered twice silently replaces its codec here, whereas Fabric API rejects a
        // duplicate registration by throwing.
        codecs.put(type, codec);
    }

    public Set<CustomPacketPayload.Type<?>> types() {
        return codecs.keySet();
    }

    /**
     * The connection's part: encodes the payload with its registered codec and decodes it again.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CustomPacketPayload transmit(CustomPacketPayload payload) {
        StreamCodec codec = codecs.get(payload.type());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type not registered: " + payload.type().id());
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buf, payload);
        return (CustomPacketPayload) codec.decode(buf);
    }
}
