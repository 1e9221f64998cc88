/*
 * Client entry point that starts the orbit renderer and the release keybind, then handles the
 * server's companion sync packet. Each sync packet fully replaces the rendered block list with the
 * blocks it names. An empty packet clears every orbiter.
 */
package com.obtatia.client;

import net.fabricmc.api.ClientModInitializer;

public class ObtaTiaClient implements ClientModInitializer
{

    @Override
    public void onInitializeClient()
    {
        CompanionRenderer.init();
        CompanionKeybinds.init();

        net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.registerGlobalReceiver(
            com.obtatia.network.CompanionNetwork.SyncCompanionsPayload.ID,
            (payload, context) ->
            {
                // The list is rebuilt inside client.execute, on the client thread that also
                // renders it.
                context.client().execute(() ->
                {
                    // The list is cleared before it is rebuilt, so a block missing from the new
                    // payload stops orbiting at once.
                    CompanionRenderer.companionBlocks.clear();
                    for (String idStr : payload.blockIds())
                    {
                        net.minecraft.resources.Identifier id = net.minecraft.resources.Identifier.parse(idStr);
                        net.minecraft.world.level.block.Block block = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(id);
                        // Ids that resolve to air, including unknown ids that the block registry
                        // defaults to air, are skipped, so they never become orbiters.
                        if (block != null && block != net.minecraft.world.level.block.Blocks.AIR)
                        {
                            // Only the block's default state is kept, so properties such as
                            // orientation are not shown on the orbiting copy.
                            CompanionRenderer.companionBlocks.add(block.defaultBlockState());
                        }
                    }
                });
            }
        );
    }

}
