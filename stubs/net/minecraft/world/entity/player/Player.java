// Stand-in for the game's Player: position, inventory, offhand, effects, health, motion and fire.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player {
    public int tickCount;
    public final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Level level;
    private final Inventory inventory;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float health = 20.0F;
    private int remainingFireTicks;

    protected Player(Level level, Inventory inventory) {
        this.level = level;
        this.inventory = inventory;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getOffhandItem() {
        return inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    public void setOffhandItem(ItemStack stack) {
        inventory.setItem(Inventory.SLOT_OFFHAND, stack);
    }

    /**
     * Always replaces any earlier instance of the same effect and returns true, whereas Minecraft
     * merges with an existing instance and can refuse the effect.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    /**
     * Only records the stack in the level's list, ignoring throwRandomly and spawning no item
     * entity as Minecraft does.
     */
    public void drop(ItemStack stack, boolean throwRandomly) {
        level.droppedItems.add(stack);
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public void hurt(DamageSource source, float amount) {
        health = Math.max(0.0F, health - amount);
    }

    public void heal(float amount) {
        health = Math.min(20.0F, health + amount);
    }

    public void push(double x, double y, double z) {
        deltaMovement = deltaMovement.add(x, y, z);
    }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
    }

    /**
     * Facing south, level.
     */
    public Vec3 getLookAngle() {
        // Fixed for every player, unlike Minecraft, which derives the look vector from the
        // player's rotation.
        return new Vec3(0, 0, 1);
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }
}
