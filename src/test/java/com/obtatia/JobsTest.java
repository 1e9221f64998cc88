/*
 * End-to-end checks of the mod's main jobs, each run in the fresh world that ModTest builds. They
 * cover loading and registration, capturing a block into a companion orb, the orb's name, periodic
 * effects and chaos ageing, client sync and orbit rendering, the release key, the server release
 * handler and the creative tab. Most tests put orbs into the shared inventory and advance the game
 * with tick. They then read state back from the server player, the level's recorded sounds and
 * drops, or the client's CompanionRenderer and render frame. The registration counts hold because
 * ModTest loads the mod only once for the whole run.
 */
package com.obtatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import com.obtatia.client.CompanionKeybinds;
import com.obtatia.client.CompanionRenderer;
import com.obtatia.component.ModComponents;
import com.obtatia.item.ModItemGroups;
import com.obtatia.item.ModItems;
import com.obtatia.network.CompanionNetwork.SyncCompanionsPayload;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector.MovingBlock;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class JobsTest extends ModTest {

    @Test
    void j1LoadRegistersEverything() {
        // Main entrypoints come before client ones, in the order ExampleHost.loadMod reads them
        // from fabric.mod.json.
        assertEquals(List.of("main com.obtatia.ObtaTiaMod", "client com.obtatia.client.ObtaTiaClient"), loaded);
        assertTrue(BuiltInRegistries.ITEM.keySet().containsAll(List.of(Identifier.parse("obtatia:soul_orb"), Identifier.parse("obtatia:companion_orb"))));
        assertEquals(4, BuiltInRegistries.DATA_COMPONENT_TYPE.keySet().stream().filter(id -> id.namespace().equals("obtatia")).count());
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.keySet().contains(ModItemGroups.CHAOS_COMPANIONS_TAB.location()));
        // One payload type goes each way: the release request to the server and the sync list to
        // the client, each with a global receiver on the receiving side.
        assertEquals(Set.of(ObtaTiaMod.ReleaseCompanionPayload.ID), PayloadTypeRegistry.serverboundPlay().types());
        assertEquals(Set.of(SyncCompanionsPayload.ID), PayloadTypeRegistry.clientboundPlay().types());
        assertEquals(Set.of(ObtaTiaMod.ReleaseCompanionPayload.ID), ServerPlayNetworking.getGlobalReceivers());
        assertEquals(Set.of(SyncCompanionsPayload.ID), ClientPlayNetworking.getGlobalReceivers());
        // Exactly one listener per event; loading the mod a second time would double these counts,
        // which is why ModTest guards its load.
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listenerCount());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listenerCount());
        assertEquals(1, LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.listenerCount());
        assertEquals(List.of(CompanionKeybinds.RELEASE_COMPANION), KeyMappingHelper.KEY_MAPPINGS);
    }

    @Test
    void j2SoulOrbCapturesBlock() {
        // Capturing uses one of the two soul orbs from the fixture stack and turns the target
        // block to air. It puts a new companion orb in slot 0 with the block id, and instability,
        // age and last roll all start at zero.
        assertEquals(InteractionResult.SUCCESS, capture(player.level(), Blocks.DIAMOND_BLOCK));
        assertTrue(player.level().getBlockState(TARGET).isAir());
        ItemStack orb = inv.getItem(0);
        assertTrue(orb.is(ModItems.COMPANION_ORB));
        assertEquals("minecraft:diamond_block", orb.get(ModComponents.COMPANION_BLOCK));
        assertEquals(0.0, orb.get(ModComponents.COMPANION_INSTABILITY));
        assertEquals(0L, orb.get(ModComponents.COMPANION_AGE));
        assertEquals(0L, orb.get(ModComponents.LAST_CHAOS_ROLL));
        assertEquals(1, soulOrbs.getCount());
        assertEquals(List.of(SoundEvents.ENCHANTMENT_TABLE_USE), player.level().sounds);
    }

    @Test
    void j3OrbNameShowsBlockAndStatus() {
        // The name is the block's name plus a colour-coded status, and the §a status goes with
        // zero instability; an orb without a block keeps the plain item name.
        assertEquals(Blocks.TNT.getName().getString() + " Companion §aStable", name(orb("minecraft:tnt")));
        assertEquals("Companion Orb", name(orb(null)));
    }

    @Test
    void j4EffectsEveryTwentyTicks() {
        // Effects appear on the 20th tick and not before: 19 ticks leave none, and the next tick
        // gives Haste at amplifier 1 for 80 ticks. That is four 20-tick periods, so the effect
        // stays active between applications while the orb is held.
        inv.setItem(0, orb("minecraft:diamond_block"));
        tick(19);
        assertTrue(player.effects.isEmpty());
        tick(1);
        assertEquals(1, player.effects.get(MobEffects.HASTE).amplifier());
        assertEquals(80, player.effects.get(MobEffects.HASTE).duration());
    }

    @Test
    void j5ChaosAgesOrbAndRollsFromAge200() {
        // Twenty ticks age every orb by one, so the main orb goes from 199 to 200 and the unset
        // offhand orb goes to 1. At age 200 the main orb rolls: its instability goes from 0 to
        // 0.02, its last roll becomes 20 and the chime plays.
        ItemStack orb = orb("minecraft:diamond_block");
        orb.set(ModComponents.COMPANION_AGE, 199L);
        inv.setItem(0, orb);
        ItemStack offhand = orb("minecraft:stone");
        player.setOffhandItem(offhand);
        tick(20);
        assertEquals(200L, orb.get(ModComponents.COMPANION_AGE));
        assertEquals(1L, offhand.get(ModComponents.COMPANION_AGE));
        assertEquals(0.02, orb.get(ModComponents.COMPANION_INSTABILITY), 1e-9);
        assertEquals(20L, orb.get(ModComponents.LAST_CHAOS_ROLL));
        assertTrue(player.level().sounds.contains(SoundEvents.AMETHYST_BLOCK_CHIME));
    }

    @Test
    void j6SyncSendsInventoryOrderThenOffhandAndSkipsBareOrbs() {
        // Slots are filled out of order to show that the synced list follows slot index (2, then
        // 5), puts the offhand last and leaves out the bare orb in slot 3.
        inv.setItem(5, orb("minecraft:tnt"));
        inv.setItem(2, orb("minecraft:stone"));
        inv.setItem(3, orb(null));
        player.setOffhandItem(orb("minecraft:sculk"));
        tick(20);
        assertEquals(List.of(Blocks.STONE.defaultBlockState(), Blocks.TNT.defaultBlockState(), Blocks.SCULK.defaultBlockState()),
            CompanionRenderer.companionBlocks);
    }

    @Test
    void j7SyncedBlocksOrbitThePlayer() {
        // Each synced block orbits at a horizontal radius of 1.4 plus 0.15 per list index, so 1.4
        // for the diamond block and 1.55 for TNT. Translations are relative to the camera, so
        // adding the camera position back gives the offset from the player.
        inv.setItem(0, orb("minecraft:diamond_block"));
        inv.setItem(1, orb("minecraft:tnt"));
        tick(20);
        Minecraft mc = Minecraft.getInstance();
        List<MovingBlock> frame = mc.gameRenderer.renderLevel().movingBlocks;
        assertEquals(List.of(Blocks.DIAMOND_BLOCK.defaultBlockState(), Blocks.TNT.defaultBlockState()), frame.stream().map(MovingBlock::state).toList());
        Vec3 camera = mc.gameRenderer.mainCamera().position();
        for (int i = 0; i < frame.size(); i++) {
            Vector3f offset = frame.get(i).translation();
            assertEquals(1.4 + i * 0.15, Math.hypot(offset.x + camera.x - mc.player.getX(), offset.z + camera.z - mc.player.getZ()), 1e-4);
        }
        // One more tick must move the first block, which shows the orbit animates over time.
        tick(1);
        assertNotEquals(frame.get(0).translation(), mc.gameRenderer.renderLevel().movingBlocks.get(0).translation());
    }

    @Test
    void j8ReleaseKeyReleasesFirstOrbOncePerPress() {
        // One click followed by two ticks releases only the lowest-slot orb (slot 4), so a single
        // press never releases twice; slot 7 keeps its orb.
        inv.setItem(4, orb("minecraft:diamond_block"));
        inv.setItem(7, orb("minecraft:tnt"));
        KeyMapping.click(InputConstants.KEY_R);
        tick(2);
        assertTrue(inv.getItem(4).isEmpty());
        assertTrue(inv.getItem(7).is(ModItems.COMPANION_ORB));
    }

    @Test
    void j9ServerReleaseDropsBlockAndResyncs() {
        // Releasing slot 3 drops the stored block as an item, empties that very stack and plays
        // the break sound. A resync then leaves only TNT in the client's list.
        ItemStack orb = orb("minecraft:diamond_block");
        inv.setItem(3, orb);
        inv.setItem(5, orb("minecraft:tnt"));
        release(3);
        assertEquals(List.of(Blocks.DIAMOND_BLOCK.asItem()), player.level().droppedItems.stream().map(ItemStack::getItem).toList());
        assertTrue(orb.isEmpty());
        assertEquals(List.of(SoundEvents.AMETHYST_BLOCK_BREAK), player.level().sounds);
        assertEquals(List.of(Blocks.TNT.defaultBlockState()), CompanionRenderer.companionBlocks);
    }

    @Test
    void j10CreativeTabListsBothOrbs() {
        // The tab is looked up by its registered key; the checks cover its title, its soul orb
        // icon and its listing order, soul orb first.
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ModItemGroups.CHAOS_COMPANIONS_TAB.location());
        assertEquals("Chaos Companions", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModItems.SOUL_ORB));
        assertEquals(List.of(ModItems.SOUL_ORB, ModItems.COMPANION_ORB), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }
}
