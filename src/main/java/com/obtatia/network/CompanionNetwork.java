/*
 * Sends a player, from server to client, the block id strings stored on a list of companion item
 * stacks. The payload record writes an int count followed by that many UTF strings. init must
 * register the payload type and codec for the clientbound play phase before syncCompanions can
 * send anything.
 */
package com.obtatia.network;

import com.obtatia.ObtaTiaMod;
import com.obtatia.component.ModComponents;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CompanionNetwork {

    public record SyncCompanionsPayload(List<String> blockIds) implements CustomPacketPayload {
        public static final Type<SyncCompanionsPayload> ID = new Type<>(
                Identifier.fromNamespaceAndPath(ObtaTiaMod.MOD_ID, "sync_companions"));

        public static final StreamCodec<RegistryFriendlyByteBuf, SyncCompanionsPayload> CODEC =
                CustomPacketPayload.codec(SyncCompanionsPayload::write, SyncCompanionsPayload::new);

        public SyncCompanionsPayload(FriendlyByteBuf buf) {
            this(readStringList(buf));
        }

        /**
         * Reads the count that write puts first, then exactly that many strings, so the read order
         * must mirror write or the client misreads the buffer; a count of zero yields an empty
         * list.
         */
        private static List<String> readStringList(FriendlyByteBuf buf) {
            int size = buf.readInt();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                list.add(buf.readUtf());
            }
            return list;
        }

        public void write(FriendlyByteBuf buf) {
            buf.writeInt(blockIds.size());
            for (String s : blockIds) {
                buf.writeUtf(s);
            }
        }

        @Override
        public Type<? extends CustomPacketPayload> type() { return ID; }
    }

    public static void init() {
        PayloadTypeRegistry.clientboundPlay().register(SyncCompanionsPayload.ID, SyncCompanionsPayload.CODEC);
    }

    public static void syncCompanions(ServerPlayer player, List<ItemStack> companions) {
        List<String> blockIds = new ArrayList<>();
        for (ItemStack stack : companions) {
            String blockId = stack.get(ModComponents.COMPANION_BLOCK);
            // Stacks without the companion component are skipped, so the list can be shorter than
            // companions: three stacks with one lacking it send two ids.
            if (blockId != null) blockIds.add(blockId);
        }
        ServerPlayNetworking.send(player, new SyncCompanionsPayload(blockIds));
    }
}
