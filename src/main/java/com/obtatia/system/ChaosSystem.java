/*
 * Runs the per-tick behaviour of companion orb items that a server player carries. Each orb with a
 * stored block id that resolves gains age and instability, may suffer a block-specific side
 * effect, and now and then fires a random chaos event. tickPlayer scans the main inventory and the
 * offhand, and sends each orb through processCompanion, which calls updateInstability,
 * applyDownsides and checkChaosRoll in that order. All per-orb state lives in data components on
 * the stack: block id, age, instability and last roll tick. When instability reaches the fizzle
 * threshold, the orb is consumed, its block is dropped and the player gets debuffs.
 */
package com.obtatia.system;

import com.obtatia.component.ModComponents;
import com.obtatia.item.ModItems;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ChaosSystem {

    /**
     * One shared generator supplies every chance roll, particle jitter and interval draw in this
     * class.
     */
    private static final Random RANDOM = new Random();

    /**
     * This is the base instability added per processed call. The real step grows with the current
     * instability, as shown in updateInstability.
     */
    public static final double INSTABILITY_PER_TICK = 0.02;
    /**
     * Instability at or above this value fizzles the orb. It is also the divisor that
     * getInstabilityPercent uses to turn raw instability into a percent.
     */
    public static final double INSTABILITY_FIZZLE_THRESHOLD = 100.0;
    /**
     * The centre and half-width of the chaos wait, in game ticks. checkChaosRoll turns them into a
     * wait between 4000 and 7999 ticks.
     */
    public static final long CHAOS_ROLL_INTERVAL = 6000;
    public static final int CHAOS_ROLL_VARIANCE = 2000;

    /**
     * Main slots are visited by index so that the index can later remove a fizzled orb from that
     * exact slot. Each matching stack is processed on its own, so several orbs age and roll
     * independently.
     */
    public static void tickPlayer(ServerPlayer player) {
        Inventory inv = player.getInventory();
        for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.is(ModItems.COMPANION_ORB)) {
                processCompanion(player, stack, i);
            }
        }
        ItemStack offhand = player.getOffhandItem();
        if (offhand.is(ModItems.COMPANION_ORB)) {
            // Slot -1 marks the offhand
            processCompanion(player, offhand, -1);
        }
    }

    private static void processCompanion(ServerPlayer player, ItemStack companionStack, int slot) {
        // An orb without a stored block id is skipped entirely: it gets no aging, no instability
        // and no chaos rolls.
        String blockId = companionStack.get(ModComponents.COMPANION_BLOCK);
        if (blockId == null) return;

        // The id string is parsed, looked up in the block registry and mapped back to its registry
        // key. An empty key stops processing before any state changes.
        Optional<ResourceKey<Block>> blockOpt = BuiltInRegistries.BLOCK.getResourceKey(BuiltInRegistries.BLOCK.getValue(Identifier.parse(blockId)));
        if (blockOpt.isEmpty()) return;

        // Order matters here. updateInstability increments the age before checkChaosRoll reads it,
        // so the age gate there sees this call's value.
        updateInstability(player, companionStack, slot);
        applyDownsides(player, blockId);
        checkChaosRoll(player, companionStack, blockId);
    }

    private static void updateInstability(ServerPlayer player, ItemStack orbStack, int slot) {
        // Missing components default to zero, so a fresh orb starts at instability 0 and age 0.
        double currentInstability = orbStack.getOrDefault(ModComponents.COMPANION_INSTABILITY, 0.0);
        long currentAge = orbStack.getOrDefault(ModComponents.COMPANION_AGE, 0L);

        long newAge = currentAge + 1;
        orbStack.set(ModComponents.COMPANION_AGE, newAge);

        // Instability grows faster the more unstable the companion already is
        double instabilityRate = INSTABILITY_PER_TICK * (1.0 + currentInstability / 50.0);
        // Stored instability is capped at 110, which is the threshold plus 10.
        // getInstabilityPercent still clamps the display to 100.
        double newInstability = Math.min(currentInstability + instabilityRate, INSTABILITY_FIZZLE_THRESHOLD + 10.0);
        orbStack.set(ModComponents.COMPANION_INSTABILITY, newInstability);

        // Chance to emit particles based on instability
        if (newInstability > 75.0 && RANDOM.nextDouble() < 0.1) {
            spawnInstabilityParticles(player);
        }

        // Fizzle once the threshold is reached
        if (newInstability >= INSTABILITY_FIZZLE_THRESHOLD) {
            fizzleCompanion(player, orbStack, slot);
        }
    }

    /**
     * Emits three smoke particles at a random point. The point is up to one block away
     * horizontally in either direction and up to two blocks above the player's block position.
     */
    private static void spawnInstabilityParticles(ServerPlayer player) {
        BlockPos pos = player.blockPosition();
        double x = pos.getX() + RANDOM.nextDouble() * 2 - 1;
        double y = pos.getY() + RANDOM.nextDouble() * 2;
        double z = pos.getZ() + RANDOM.nextDouble() * 2 - 1;
        player.level().sendParticles(ParticleTypes.SMOKE, x, y, z, 3, 0.1, 0.1, 0.1, 0.01);
    }

    private static void fizzleCompanion(ServerPlayer player, ItemStack orbStack, int slot) {
        // The block id is read and resolved again. If the lookup yields null or air, the method
        // returns early, so nothing is dropped and the orb is kept.
        String blockId = orbStack.get(ModComponents.COMPANION_BLOCK);
        if (blockId == null) return;

        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(blockId));
        if (block == null || block == Blocks.AIR) return;

        // Drop the original block
        ItemStack blockStack = new ItemStack(block.asItem());
        player.drop(blockStack, false);

        // Remove the orb
        if (slot >= 0) {
            player.getInventory().removeItem(slot, 1);
        } else {
            player.getOffhandItem().shrink(1);
        }

        // Passing null as the source player plays the sound for all nearby players, including this
        // one.
        player.level().playSound(null, player.blockPosition(), SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 1.0f, 0.5f);
        player.level().playSound(null, player.blockPosition(), SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 0.8f, 1.2f);

        BlockPos pos = player.blockPosition();
        // A burst of 15 particles is centred one block above the player's feet block.
        player.level().sendParticles(ParticleTypes.SONIC_BOOM, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 15, 0.5, 0.5, 0.5, 0.1);

        // Nausea lasts 60 ticks and Weakness II lasts 100 ticks. The flags make both effects
        // ambient, hide their particles and keep their icons shown.
        player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 60, 0, true, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 1, true, false, true));
    }

    /**
     * Maps raw instability onto 0 to 100 for display. For example, 80 gives 80.0, and the capped
     * value of 110 gives 100.0.
     */
    public static double getInstabilityPercent(ItemStack orbStack) {
        double instability = orbStack.getOrDefault(ModComponents.COMPANION_INSTABILITY, 0.0);
        return Math.min(100.0, (instability / INSTABILITY_FIZZLE_THRESHOLD) * 100.0);
    }

    /**
     * Sorts a percent into five labels, each starting with a formatting code. Each boundary
     * belongs to the higher label, so exactly 25 is the second label, and anything from 90 up is
     * the last.
     */
    public static String getInstabilityDisplay(double percent) {
        if (percent < 25) return "§aStable";
        if (percent < 50) return "§eWavering";
        if (percent < 75) return "§6Unstable";
        if (percent < 90) return "§cCritical";
        return "§4Fizzling";
    }

    /**
     * One roll is drawn per call and compared against that block's chance, so each call fires at
     * most one side effect. Blocks not listed fall to the default case, which has a 0.5% chance.
     */
    private static void applyDownsides(ServerPlayer player, String blockId) {
        double roll = RANDOM.nextDouble();

        switch (blockId) {
            case "minecraft:tnt" -> {
                // The inner check is nested inside the outer one, so damage always comes with the
                // priming sound. Overall there is a 2% chance of the sound, and only 0.5% of the
                // sound plus 2 damage and explosion particles.
                if (roll < 0.02) {
                    player.level().playSound(null, player.blockPosition(), SoundEvents.TNT_PRIMED, SoundSource.PLAYERS, 0.5f, 1.5f);
                    if (roll < 0.005) {
                        player.hurt(player.damageSources().magic(), 2.0f);
                        spawnExplosionParticles(player);
                    }
                }
            }
            case "minecraft:sculk" -> {
                if (roll < 0.03) {
                    // Durations are in ticks. The trailing flags mark the effect ambient, hide its
                    // particles and show its icon, a pattern every downside uses.
                    player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 40, 0, true, false, true));
                    spawnDarknessParticles(player);
                }
            }
            case "minecraft:netherite_block" -> {
                if (roll < 0.02) {
                    player.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 30, 0, true, false, true));
                }
            }
            case "minecraft:obsidian", "minecraft:crying_obsidian" -> {
                if (roll < 0.04) {
                    player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 25, 0, true, false, true));
                }
            }
            case "minecraft:bedrock" -> {
                if (roll < 0.05) {
                    // Amplifier 2 means Slowness III, the harshest slowdown in this table.
                    player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 2, true, false, true));
                }
            }
            case "minecraft:redstone_block" -> {
                if (roll < 0.025) {
                    player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 30, 0, true, false, true));
                }
            }
            case "minecraft:spawner", "minecraft:trial_spawner" -> {
                if (roll < 0.02) {
                    player.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 200, 0, true, false, true));
                }
            }
            case "minecraft:purpur_block", "minecraft:chorus_flower" -> {
                if (roll < 0.015) {
                    player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 20, 1, true, false, true));
                }
            }
            case "minecraft:magma_block" -> {
                if (roll < 0.03) {
                    player.igniteForSeconds(1);
                    spawnFireParticles(player);
                }
            }
            case "minecraft:slime_block" -> {
                if (roll < 0.035) {
                    // The horizontal components fall between -0.5 and 0.5. With the fixed upward
                    // 0.4, this tosses the player in a random direction.
                    double dx = RANDOM.nextDouble() * 1.0 - 0.5;
                    double dz = RANDOM.nextDouble() * 1.0 - 0.5;
                    player.push(dx, 0.4, dz);
                }
            }
            // All five light-emitting blocks share one short blindness flash.
            case "minecraft:glowstone", "minecraft:shroomlight", "minecraft:ochre_froglight", "minecraft:verdant_froglight", "minecraft:pearlescent_froglight" -> {
                if (roll < 0.02) {
                    player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 15, 0, true, false, true));
                }
            }
            case "minecraft:heavy_core" -> {
                if (roll < 0.06) {
                    player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 30, 1, true, false, true));
                }
            }
            case "minecraft:vault" -> {
                if (roll < 0.04) {
                    player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 60, 1, true, false, true));
                }
            }
            default -> {
                // The fallback chance is the lowest in the table, so unlisted blocks rarely cost
                // anything.
                if (roll < 0.005) {
                    player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 40, 0, true, false, true));
                }
            }
        }
    }

    /**
     * These particles are cosmetic only and centred on the block above the player's feet.
     */
    private static void spawnExplosionParticles(ServerPlayer player) {
        BlockPos pos = player.blockPosition();
        player.level().sendParticles(ParticleTypes.EXPLOSION, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 5, 0.3, 0.3, 0.3, 0.05);
    }

    private static void spawnDarknessParticles(ServerPlayer player) {
        BlockPos pos = player.blockPosition();
        // The origin is jittered up to half a block horizontally and up to 1.5 blocks upward.
        player.level().sendParticles(ParticleTypes.SCULK_SOUL,
            pos.getX() + RANDOM.nextDouble() - 0.5, pos.getY() + RANDOM.nextDouble() * 1.5, pos.getZ() + RANDOM.nextDouble() - 0.5,
            8, 0.2, 0.2, 0.2, 0.01);
    }

    private static void spawnFireParticles(ServerPlayer player) {
        BlockPos pos = player.blockPosition();
        // The origin is jittered up to half a block horizontally and up to one block upward.
        player.level().sendParticles(ParticleTypes.FLAME,
            pos.getX() + RANDOM.nextDouble() - 0.5, pos.getY() + RANDOM.nextDouble(), pos.getZ() + RANDOM.nextDouble() - 0.5,
            5, 0.1, 0.1, 0.1, 0.02);
    }

    private static void checkChaosRoll(ServerPlayer player, ItemStack orbStack, String blockId) {
        // Elapsed time uses world game time, while age counts processed calls. The two clocks are
        // separate.
        long currentTick = player.level().getGameTime();
        long lastRoll = orbStack.getOrDefault(ModComponents.LAST_CHAOS_ROLL, 0L);
        long companionAge = orbStack.getOrDefault(ModComponents.COMPANION_AGE, 0L);

        // Companion must be at least 200 ticks old before it starts rolling
        if (companionAge < 200) return;

        long timeSinceLastRoll = currentTick - lastRoll;

        // nextInt(4000) gives 0 to 3999. Subtracting 2000 and adding 6000 yields a wait of 4000 to
        // 7999 ticks, which is drawn fresh on every call.
        long nextRollTime = CHAOS_ROLL_INTERVAL + RANDOM.nextInt(CHAOS_ROLL_VARIANCE * 2) - CHAOS_ROLL_VARIANCE;

        // A lastRoll of 0 means the orb has never rolled. In that case the first event fires on
        // the first call that passes the age gate.
        if (timeSinceLastRoll >= nextRollTime || lastRoll == 0) {
            triggerChaosRoll(player, orbStack, blockId);
            // The tick is stored after the event, so the next wait is measured from this tick.
            orbStack.set(ModComponents.LAST_CHAOS_ROLL, currentTick);
        }
    }

    private static void triggerChaosRoll(ServerPlayer player, ItemStack orbStack, String blockId) {
        // Picks one of four event kinds with equal chance. A chime with pitch between 0.5 and 1.5
        // is played whichever kind is chosen.
        int eventType = RANDOM.nextInt(4);

        switch (eventType) {
            case 0 -> burstEffect(player, blockId);
            case 1 -> particleEvent(player, blockId);
            case 2 -> briefDebuff(player, blockId);
            case 3 -> specialEvent(player, blockId, orbStack);
        }

        player.level().playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.7f, 0.5f + RANDOM.nextFloat() * 1.0f);
    }

    private static void burstEffect(ServerPlayer player, String blockId) {
        Holder<MobEffect> burstEffect = getPrimaryEffect(blockId);
        if (burstEffect != null) {
            // The amplifier is the block's base plus 2. For example, netherite has base 2, giving
            // amplifier 4 (Resistance V) for 100 ticks, with particles visible, unlike the
            // debuffs.
            int boostAmp = getBaseAmplifier(blockId) + 2;
            player.addEffect(new MobEffectInstance(burstEffect, 100, boostAmp, true, true, true));
        }
    }

    private static void particleEvent(ServerPlayer player, String blockId) {
        BlockPos pos = player.blockPosition();
        ParticleOptions particleType = getCompanionParticle(blockId);

        for (int i = 0; i < 16; i++) {
            // The loop places 16 points evenly around a circle, 22.5 degrees apart. Each point
            // sits 1.5 to 2 blocks from the block centre and 1 to 1.5 blocks up, and gets two
            // particles.
            double angle = (2 * Math.PI * i) / 16;
            double radius = 1.5 + RANDOM.nextDouble() * 0.5;
            double x = pos.getX() + 0.5 + Math.cos(angle) * radius;
            double y = pos.getY() + 1 + RANDOM.nextDouble() * 0.5;
            double z = pos.getZ() + 0.5 + Math.sin(angle) * radius;
            player.level().sendParticles(particleType, x, y, z, 2, 0.05, 0.05, 0.05, 0.01);
        }
    }

    private static void briefDebuff(ServerPlayer player, String blockId) {
        // The duration falls between 60 and 99 ticks and is shared by every branch below except
        // purpur and chorus.
        int duration = 60 + RANDOM.nextInt(40);

        switch (blockId) {
            case "minecraft:tnt" -> player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, duration, 1, true, false, true));
            case "minecraft:diamond_block" -> player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, duration, 0, true, false, true));
            case "minecraft:gold_block" -> player.addEffect(new MobEffectInstance(MobEffects.HUNGER, duration, 1, true, false, true));
            case "minecraft:netherite_block" -> player.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, duration, 1, true, false, true));
            // Sculk blindness lasts half the drawn duration, so 30 to 49 ticks.
            case "minecraft:sculk" -> player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, duration / 2, 0, true, false, true));
            case "minecraft:purpur_block", "minecraft:chorus_flower" -> player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 30, 0, true, false, true));
            case "minecraft:ice", "minecraft:packed_ice", "minecraft:blue_ice" -> player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, duration, 0, true, false, true));
            default -> {
                // Unlisted blocks get one of three level-I debuffs, each with a one-in-three
                // chance.
                int randDebuff = RANDOM.nextInt(3);
                switch (randDebuff) {
                    case 0 -> player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, duration, 0, true, false, true));
                    case 1 -> player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, duration, 0, true, false, true));
                    default -> player.addEffect(new MobEffectInstance(MobEffects.HUNGER, duration, 0, true, false, true));
                }
            }
        }
    }

    private static void specialEvent(ServerPlayer player, String blockId, ItemStack orbStack) {
        double instability = orbStack.getOrDefault(ModComponents.COMPANION_INSTABILITY, 0.0);
        // A negative event needs instability above 50, and its chance equals instability divided
        // by 100. For example, at 80 the chance is 80%, while below 50 the event is always
        // positive.
        boolean negativeEvent = instability > 50.0 && RANDOM.nextDouble() < (instability / 100.0);

        if (negativeEvent) {
            player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 80, 0, true, false, true));
            player.hurt(player.damageSources().magic(), 1.0f);

            // Five is added directly here. The next updateInstability call then grows the value
            // faster and may cross the fizzle threshold.
            double newInstability = instability + 5.0;
            orbStack.set(ModComponents.COMPANION_INSTABILITY, newInstability);

            player.sendSystemMessage(Component.literal("§cYour companion surges uncontrollably!"));
        } else {
            switch (blockId) {
                case "minecraft:tnt" -> {
                    player.addEffect(new MobEffectInstance(MobEffects.SPEED, 120, 3, true, true, true));
                    // The look vector's x and z, scaled by 2, push the player along their facing
                    // with a 0.3 lift.
                    double dx = player.getLookAngle().x * 2.0;
                    double dz = player.getLookAngle().z * 2.0;
                    player.push(dx, 0.3, dz);
                }
                case "minecraft:diamond_block" -> {
                    player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 200, 2, true, true, true));
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 200, 1, true, true, true));
                }
                case "minecraft:gold_block" -> {
                    player.addEffect(new MobEffectInstance(MobEffects.LUCK, 600, 2, true, true, true));
                    player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 100, 1, true, true, true));
                }
                case "minecraft:emerald_block" -> {
                    player.addEffect(new MobEffectInstance(MobEffects.HERO_OF_THE_VILLAGE, 400, 1, true, true, true));
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 1, true, true, true));
                }
                case "minecraft:sculk" -> {
                    player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 400, 0, true, true, true));
                    player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 20, 0, true, false, true));
                }
                case "minecraft:netherite_block" -> {
                    player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 200, 3, true, true, true));
                    player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0, true, true, true));
                    player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 200, 1, true, true, true));
                }
                default -> {
                    // Unlisted blocks get an instant heal plus short regeneration and resistance.
                    player.heal(4.0f);
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 1, true, true, true));
                    player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 100, 0, true, true, true));
                }
            }

            player.sendSystemMessage(Component.literal("§eYour companion flares with power!"));
        }
    }

    /**
     * Every id yields an effect, because unlisted ids fall back to regeneration. burstEffect
     * boosts whichever effect is returned here.
     */
    private static Holder<MobEffect> getPrimaryEffect(String blockId) {
        return switch (blockId) {
            case "minecraft:sulfur" -> MobEffects.SPEED;
            case "minecraft:cinnabar" -> MobEffects.STRENGTH;
            case "minecraft:diamond_block" -> MobEffects.HASTE;
            case "minecraft:iron_block" -> MobEffects.RESISTANCE;
            case "minecraft:gold_block" -> MobEffects.LUCK;
            case "minecraft:emerald_block" -> MobEffects.HERO_OF_THE_VILLAGE;
            case "minecraft:obsidian", "minecraft:crying_obsidian" -> MobEffects.RESISTANCE;
            case "minecraft:beacon" -> MobEffects.REGENERATION;
            case "minecraft:lapis_block" -> MobEffects.NIGHT_VISION;
            case "minecraft:redstone_block" -> MobEffects.SPEED;
            case "minecraft:netherite_block" -> MobEffects.RESISTANCE;
            case "minecraft:tnt" -> MobEffects.STRENGTH;
            case "minecraft:sculk" -> MobEffects.NIGHT_VISION;
            case "minecraft:slime_block" -> MobEffects.JUMP_BOOST;
            case "minecraft:honey_block" -> MobEffects.SLOW_FALLING;
            case "minecraft:sea_lantern" -> MobEffects.WATER_BREATHING;
            case "minecraft:glowstone" -> MobEffects.GLOWING;
            case "minecraft:bedrock" -> MobEffects.RESISTANCE;
            case "minecraft:heavy_core" -> MobEffects.STRENGTH;
            case "minecraft:vault" -> MobEffects.LUCK;
            case "minecraft:spawner", "minecraft:trial_spawner" -> MobEffects.STRENGTH;
            case "minecraft:magma_block" -> MobEffects.FIRE_RESISTANCE;
            case "minecraft:purpur_block", "minecraft:chorus_flower" -> MobEffects.LEVITATION;
            default -> MobEffects.REGENERATION;
        };
    }

    /**
     * This returns the base amplifier that burstEffect raises by 2. Unlisted blocks get 0, so
     * their burst has amplifier 2.
     */
    private static int getBaseAmplifier(String blockId) {
        return switch (blockId) {
            case "minecraft:diamond_block", "minecraft:gold_block" -> 1;
            case "minecraft:netherite_block" -> 2;
            case "minecraft:redstone_block", "minecraft:tnt" -> 1;
            case "minecraft:slime_block" -> 3;
            case "minecraft:packed_ice", "minecraft:blue_ice" -> 1;
            case "minecraft:target" -> 1;
            case "minecraft:vault", "minecraft:heavy_core", "minecraft:trial_spawner" -> 1;
            default -> 0;
        };
    }

    /**
     * Selects the particle for particleEvent's ring. Blocks not listed use the enchant particle.
     */
    private static ParticleOptions getCompanionParticle(String blockId) {
        return switch (blockId) {
            case "minecraft:tnt" -> ParticleTypes.EXPLOSION;
            case "minecraft:sculk" -> ParticleTypes.SCULK_SOUL;
            case "minecraft:netherite_block" -> ParticleTypes.SOUL_FIRE_FLAME;
            case "minecraft:diamond_block" -> ParticleTypes.END_ROD;
            case "minecraft:gold_block" -> ParticleTypes.TOTEM_OF_UNDYING;
            case "minecraft:emerald_block" -> ParticleTypes.HAPPY_VILLAGER;
            case "minecraft:obsidian", "minecraft:crying_obsidian", "minecraft:bedrock" -> ParticleTypes.DRIPPING_OBSIDIAN_TEAR;
            case "minecraft:redstone_block" -> ParticleTypes.DUST_PLUME;
            case "minecraft:magma_block", "minecraft:shroomlight" -> ParticleTypes.FLAME;
            case "minecraft:ice", "minecraft:packed_ice", "minecraft:blue_ice" -> ParticleTypes.SNOWFLAKE;
            case "minecraft:purpur_block", "minecraft:chorus_flower" -> ParticleTypes.PORTAL;
            case "minecraft:glowstone", "minecraft:sea_lantern" -> ParticleTypes.END_ROD;
            case "minecraft:slime_block" -> ParticleTypes.ITEM_SLIME;
            default -> ParticleTypes.ENCHANT;
        };
    }
}
