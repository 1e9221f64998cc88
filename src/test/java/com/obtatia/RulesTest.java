/*
 * Edge-case checks of the mod's rules, built on the ModTest fixture. They cover which blocks can
 * be captured and on which side, capture with a full inventory, the instability thresholds behind
 * the orb's status name, and which orbs grant effects. They also cover when chaos rolls, fizzles
 * and caps instability, which release requests are ignored, and whether both network payloads
 * survive a round trip. Several tests call CompanionEffects.apply or ChaosSystem.tickPlayer
 * directly instead of ticking, so one call is exactly one step.
 */
package com.obtatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtatia.component.ModComponents;
import com.obtatia.effect.CompanionEffects;
import com.obtatia.item.ModItems;
import com.obtatia.network.CompanionNetwork.SyncCompanionsPayload;
import com.obtatia.system.ChaosSystem;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class RulesTest extends ModTest {

    @Test
    void captureRefusesAirAndBedrockAndDoesNothingOnTheClient() {
        // Air and bedrock both give PASS and the bedrock stays in place. On the client level a
        // capture still reports SUCCESS but leaves the block, the soul orbs, the inventory and the
        // sounds as they were.
        assertEquals(InteractionResult.PASS, capture(player.level(), Blocks.AIR));
        assertEquals(InteractionResult.PASS, capture(player.level(), Blocks.BEDROCK));
        assertEquals(Blocks.BEDROCK, player.level().getBlockState(TARGET).getBlock());
        assertEquals(InteractionResult.SUCCESS, capture(Minecraft.getInstance().level, Blocks.STONE));
        assertEquals(Blocks.STONE, Minecraft.getInstance().level.getBlockState(TARGET).getBlock());
        assertEquals(2, soulOrbs.getCount());
        assertTrue(inv.getItem(0).isEmpty());
        assertTrue(player.level().sounds.isEmpty());
    }

    @Test
    void captureDropsOrbWhenInventoryIsFull() {
        // Every slot holds dirt, so the new orb cannot be stored and must be dropped instead.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            inv.setItem(i, new ItemStack(Blocks.DIRT.asItem()));
        }
        capture(player.level(), Blocks.STONE);
        assertEquals("minecraft:stone", player.level().droppedItems.get(0).get(ModComponents.COMPANION_BLOCK));
    }

    @Test
    void nameStatusFollowsInstabilityBounds() {
        // Each threshold is a lower bound: 24.99 is still stable, 25 is wavering, 50 unstable and
        // 75 critical. From 90 up, including values past 100, the status is fizzling.
        Map<Double, String> statuses = Map.of(24.99, "§aStable", 25.0, "§eWavering", 50.0, "§6Unstable", 75.0, "§cCritical",
            90.0, "§4Fizzling", 105.0, "§4Fizzling");
        statuses.forEach((instability, status) ->
            assertEquals(Blocks.STONE.getName().getString() + " Companion " + status, name(orb("minecraft:stone", instability))));
    }

    @Test
    void effectsSkipBareAndUnknownOrbsAndGrantEveryEffectOfABlock() {
        // An orb without a block and one holding sulfur grant nothing. A gold block grants both
        // Luck (amplifier 1) and Speed, so one block can give several effects.
        inv.setItem(0, orb(null));
        inv.setItem(1, orb("minecraft:sulfur"));
        CompanionEffects.apply(player);
        assertTrue(player.effects.isEmpty());
        inv.setItem(2, orb("minecraft:gold_block"));
        CompanionEffects.apply(player);
        assertEquals(Set.of(MobEffects.LUCK, MobEffects.SPEED), player.effects.keySet());
        assertEquals(1, player.effects.get(MobEffects.LUCK).amplifier());
    }

    @Test
    void chaosDoesNotRollBeforeAge200() {
        // One step below age 200 raises the age from unset to 1, but sets no last roll and plays
        // no sound.
        ItemStack orb = orb("minecraft:stone");
        inv.setItem(0, orb);
        ChaosSystem.tickPlayer(player);
        assertEquals(1L, orb.get(ModComponents.COMPANION_AGE));
        assertEquals(0L, orb.getOrDefault(ModComponents.LAST_CHAOS_ROLL, 0L));
        assertTrue(player.level().sounds.isEmpty());
    }

    @Test
    void chaosFizzlesOrbsCrossing100InMainSlotAndOffhand() {
        // At 99.99, both the inventory orb and the offhand orb cross 100 in one step and vanish.
        // Their blocks drop, main slot first, and the player gets nausea, weakness and the
        // glass-break sound.
        inv.setItem(0, orb("minecraft:diamond_block", 99.99));
        player.setOffhandItem(orb("minecraft:stone", 99.99));
        ChaosSystem.tickPlayer(player);
        assertTrue(inv.getItem(0).isEmpty());
        assertTrue(player.getOffhandItem().isEmpty());
        assertEquals(List.of(Blocks.DIAMOND_BLOCK.asItem(), Blocks.STONE.asItem()), player.level().droppedItems.stream().map(ItemStack::getItem).toList());
        assertTrue(player.effects.keySet().containsAll(List.of(MobEffects.NAUSEA, MobEffects.WEAKNESS)));
        assertTrue(player.level().sounds.contains(SoundEvents.GLASS_BREAK));
    }

    @Test
    void chaosHoldsInstabilityAt110() {
        // Starting at 109.99, one step ends at exactly 110 rather than above it, and this orb,
        // already past 100, stays in its slot.
        ItemStack orb = orb("minecraft:sulfur", 109.99);
        inv.setItem(0, orb);
        ChaosSystem.tickPlayer(player);
        assertEquals(110.0, orb.get(ModComponents.COMPANION_INSTABILITY));
        assertTrue(inv.getItem(0).is(ModItems.COMPANION_ORB));
    }

    @Test
    void releaseIgnoresBadSlotsAndOrbsWithoutBlock() {
        ItemStack soulOrb = new ItemStack(ModItems.SOUL_ORB);
        ItemStack bare = orb(null);
        inv.setItem(0, soulOrb);
        inv.setItem(1, bare);
        // The container size and -1 are out of range; slot 0 holds a soul orb and slot 1 an orb
        // without a block. None of the four requests drops anything or shrinks a stack.
        for (int slot : new int[] {inv.getContainerSize(), -1, 0, 1}) {
            release(slot);
        }
        assertTrue(player.level().droppedItems.isEmpty());
        assertEquals(1, soulOrb.getCount());
        assertEquals(1, bare.getCount());
    }

    @Test
    void payloadsSurviveEncodeAndDecode() {
        // The ü in the second id checks that non-ASCII text comes back unchanged; assertEquals
        // then compares each payload with its transmitted copy.
        SyncCompanionsPayload sync = new SyncCompanionsPayload(List.of("minecraft:tnt", "obtatia:ünicode"));
        assertEquals(sync, PayloadTypeRegistry.clientboundPlay().transmit(sync));
        ObtaTiaMod.ReleaseCompanionPayload release = new ObtaTiaMod.ReleaseCompanionPayload(7);
        assertEquals(release, PayloadTypeRegistry.serverboundPlay().transmit(release));
    }
}
