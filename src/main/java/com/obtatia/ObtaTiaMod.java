/*
 * Server-side setup that registers components, items, item groups and the companion network, then
 * drives companion logic from the server tick. At the end of each server tick, every online player
 * whose own tick counter is a multiple of 20 gets companion effects applied, a chaos tick, and a
 * resync of their orb stacks to the client. The class also registers a client-to-server payload
 * that names an inventory slot. On the server thread, that payload turns the orb in the slot back
 * into the block stored in it, drops the block, consumes the orb and resyncs.
 */
package com.obtatia;

import com.obtatia.component.ModComponents;
import com.obtatia.effect.CompanionEffects;
import com.obtatia.item.ModItemGroups;
import com.obtatia.item.ModItems;
import com.obtatia.network.CompanionNetwork;

import net.fabricmc.api.ModInitializer;

public class ObtaTiaMod implements ModInitializer
{

    public static final String MOD_ID = "obtatia";

    @Override
    public void onInitialize()
    {
        // ModComponents.register() has an empty body, so calling it only loads the class, which
        // runs its static field initialisers and registers the component types.
        ModComponents.register();
        ModItems.register();
        ModItemGroups.register();
        CompanionNetwork.init();

        // Server tick: every 20 ticks apply effects, tick chaos and sync companions to the client
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_SERVER_TICK.register(server ->
        {
            for (net.minecraft.server.level.ServerPlayer player : server.getPlayerList().getPlayers())
            {
                // The check uses each player's own tickCount rather than the server tick, so
                // players who joined at different times are handled on different ticks. A player
                // at tickCount 40 is processed, while one at 41 waits until 60.
                if (player.tickCount % 20 == 0)
                {
                    CompanionEffects.apply(player);
                    com.obtatia.system.ChaosSystem.tickPlayer(player);
                    syncToClient(player);
                }
            }
        });

        // Register C2S packet for releasing companion orbs
        net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry.serverboundPlay().register(
            ReleaseCompanionPayload.ID, ReleaseCompanionPayload.CODEC);

        // The slot comes from the client, so every check below runs before the inventory is
        // touched. An orb with no stored block is left alone, and so is an orb whose block
        // resolves to air.
        net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.registerGlobalReceiver(
            ReleaseCompanionPayload.ID, (payload, context) ->
            {
                int slot = payload.slot();
                net.minecraft.server.MinecraftServer server = context.server();
                net.minecraft.server.level.ServerPlayer player = context.player();

                // The inventory change, the drop and the sound are queued through server.execute,
                // so they run as a task on the server thread.
                server.execute(() ->
                {
                    net.minecraft.world.entity.player.Inventory inv = player.getInventory();
                    // An out-of-range slot is ignored instead of being read, so a bad slot number
                    // never reaches getItem.
                    if (slot >= 0 && slot < inv.getContainerSize())
                    {
                        net.minecraft.world.item.ItemStack stack = inv.getItem(slot);
                        if (stack.is(ModItems.COMPANION_ORB))
                        {
                            String blockId = stack.get(ModComponents.COMPANION_BLOCK);
                            if (blockId != null)
                            {
                                net.minecraft.resources.Identifier id = net.minecraft.resources.Identifier.parse(blockId);
                                net.minecraft.world.level.block.Block block = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(id);
                                // The block registry defaults to air for unknown ids, so the air
                                // check also rejects ids that name no registered block.
                                if (block != null && block != net.minecraft.world.level.block.Blocks.AIR)
                                {
                                    // Only one block item is produced per release, however large
                                    // the orb stack is, and the orb stack shrinks by one to match.
                                    net.minecraft.world.item.ItemStack blockStack = new net.minecraft.world.item.ItemStack(block.asItem());
                                    // The false argument drops the item in front of the player
                                    // instead of scattering it randomly.
                                    player.drop(blockStack, false);
                                    
                                    // Remove the consumed orb
                                    stack.shrink(1);

                                    // Play the release sound
                                    player.level().playSound(null, player.blockPosition(), 
                                        net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_BREAK, 
                                        net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 1.0f);
                                    
                                    // The resync runs at once, so the client's orbiting blocks
                                    // update without waiting up to 20 ticks for the periodic sync.
                                    syncToClient(player);
                                }
                            }
                        }
                    }
                });
            }
        );
    }

    /**
     * Collects orb stacks in slot order from the main inventory indices 0 to INVENTORY_SIZE - 1,
     * then adds the offhand orb last. The list holds the inventory's own stack objects and is
     * handed to CompanionNetwork.syncCompanions.
     */
    private void syncToClient(net.minecraft.server.level.ServerPlayer player)
    {
        java.util.List<net.minecraft.world.item.ItemStack> companions = new java.util.ArrayList<>();
        net.minecraft.world.entity.player.Inventory inv = player.getInventory();
        for (var i = 0; i < net.minecraft.world.entity.player.Inventory.INVENTORY_SIZE; i++)
        {
            var stack = inv.getItem(i);
            if (stack.is(ModItems.COMPANION_ORB))
            {
                companions.add(stack);
            }
        }
        if (player.getOffhandItem().is(ModItems.COMPANION_ORB))
        {
            companions.add(player.getOffhandItem());
        }
        CompanionNetwork.syncCompanions(player, companions);
    }

    /**
     * A client-to-server packet that carries only the inventory slot to release, written on the
     * wire as a single int.
     */
    public record ReleaseCompanionPayload(int slot) implements net.minecraft.network.protocol.common.custom.CustomPacketPayload
    {
        public static final net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type<ReleaseCompanionPayload> ID = new net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type<>(net.minecraft.resources.Identifier.fromNamespaceAndPath(MOD_ID, "release_companion"));
        /**
         * The codec routes encoding to write and decoding to the buffer constructor, so those two
         * must read and write the same fields in the same order.
         */
        public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, ReleaseCompanionPayload> CODEC = net.minecraft.network.protocol.common.custom.CustomPacketPayload.codec((payload, buf) -> payload.write(buf), buf -> new ReleaseCompanionPayload(buf));

        public ReleaseCompanionPayload(net.minecraft.network.FriendlyByteBuf buf)
        {
            this(buf.readInt());
        }

        public void write(net.minecraft.network.FriendlyByteBuf buf)
        {
            buf.writeInt(this.slot);
        }

        @Override
        public Type<? extends net.minecraft.network.protocol.common.custom.CustomPacketPayload> type()
        {
            return ID;
        }
    }

}
