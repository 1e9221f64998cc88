/*
 * Shared fixture for the mod tests: it loads the mod through its entrypoints once per JVM and
 * gives each test a new server player, its inventory and a stack of two soul orbs. Its helpers
 * build companion orbs, read an item's display name, advance ticks, capture a block and send a
 * release request.
 */
package com.obtatia;

import com.obtatia.component.ModComponents;
import com.obtatia.item.ModItems;

import host.ExampleHost;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * The mod is loaded once through its entrypoints, as the host does; each test gets a new world.
 */
abstract class ModTest {
    /**
     * Same height as the player that newWorld places at (0.5, 64, 0.5), and two blocks along z.
     */
    static final BlockPos TARGET = new BlockPos(0, 64, 2);
    static List<String> loaded;

    ServerPlayer player;
    Inventory inv;
    ItemStack soulOrbs;

    @BeforeAll
    static void load() throws Exception {
        // Entrypoints add registry entries and event listeners, so this static guard runs them
        // only once even though @BeforeAll fires for each test class.
        if (loaded == null) {
            loaded = ExampleHost.loadMod();
        }
    }

    @BeforeEach
    void newWorld() {
        player = ExampleHost.newWorld();
        inv = player.getInventory();
        soulOrbs = new ItemStack(ModItems.SOUL_ORB, 2);
    }

    static ItemStack orb(String blockId, double instability) {
        ItemStack orb = new ItemStack(ModItems.COMPANION_ORB);
        // With a null block neither component is set, not even instability, which gives a bare
        // orb.
        if (blockId != null) {
            orb.set(ModComponents.COMPANION_BLOCK, blockId);
            orb.set(ModComponents.COMPANION_INSTABILITY, instability);
        }
        return orb;
    }

    static ItemStack orb(String blockId) {
        return orb(blockId, 0.0);
    }

    static String name(ItemStack stack) {
        return stack.getItem().getName(stack).getString();
    }

    void tick(int ticks) {
        ExampleHost.tick(player, ticks);
    }

    InteractionResult capture(Level level, Block block) {
        // The block is placed first so the soul orb's use finds a real block at TARGET; the level
        // passed in may be the server's or the client's.
        level.setBlockAndUpdate(TARGET, block.defaultBlockState());
        return ModItems.SOUL_ORB.useOn(new UseOnContext(level, player, soulOrbs, TARGET));
    }

    void release(int slot) {
        // The payload goes through the registered codec to the server player, and the following
        // tick lets the tests see the server's drops and the resynced client list.
        ClientPlayNetworking.send(new ObtaTiaMod.ReleaseCompanionPayload(slot));
        tick(1);
    }
}
