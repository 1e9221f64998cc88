/*
 * Registers the R key as a release binding in the mod's own key category and watches it every
 * client tick. Each buffered press sends a release packet for the first inventory slot that holds
 * a companion orb, and the server does the actual release.
 */
package com.obtatia.client;

import com.obtatia.ObtaTiaMod;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public class CompanionKeybinds
{

    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(net.minecraft.resources.Identifier.fromNamespaceAndPath(ObtaTiaMod.MOD_ID, "main"));

    public static final KeyMapping RELEASE_COMPANION = KeyMappingHelper.registerKeyMapping(new KeyMapping(
        "key.obtatia.release",
        com.mojang.blaze3d.platform.InputConstants.Type.KEYSYM,
        com.mojang.blaze3d.platform.InputConstants.KEY_R,
        CATEGORY
    ));

    public static void init()
    {
        ClientTickEvents.END_CLIENT_TICK.register(client ->
        {
            // consumeClick is drained in a loop, so several presses within one tick each send a
            // packet. All of them name the same first orb slot, because the client inventory does
            // not change until the server syncs it.
            while (RELEASE_COMPANION.consumeClick())
            {
                if (client.player != null)
                {
                    net.minecraft.world.entity.player.Inventory inv = client.player.getInventory();
                    
                    // Find the first slot with a companion orb
                    for (var i = 0; i < inv.getContainerSize(); i++)
                    {
                        var stack = inv.getItem(i);
                        if (stack.is(com.obtatia.item.ModItems.COMPANION_ORB))
                        {
                            net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send(
                                new ObtaTiaMod.ReleaseCompanionPayload(i));
                            break;
                        }
                    }
                }
            }
        });
    }

}
