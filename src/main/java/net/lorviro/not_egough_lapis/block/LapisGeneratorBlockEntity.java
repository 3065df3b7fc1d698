/*
 * Lapis generator with a one-slot container. serverTick counts timer up to TICKS_PER_LAPIS, then
 * resets it, rolls for a slime spawn and adds one lapis lazuli to the slot. collect and the
 * container methods take from the same stored stack. Both stored and timer are saved, so progress
 * survives a reload.
 */
package net.lorviro.not_egough_lapis.block;

import net.lorviro.not_egough_lapis.entity.LapisSlime;
import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.lorviro.not_egough_lapis.registry.ModEntities;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/**
 * Produces one lapis lazuli every {@value TICKS_PER_LAPIS} ticks into a
 * single slot, up to a full stack. On each production cycle there is a small
 * chance to spawn a lapis slime nearby, unless enough of them are already
 * around.
 */
public class LapisGeneratorBlockEntity extends class_2586 implements class_1263 {

    public static final int TICKS_PER_LAPIS = 20;

    /** Chance per production cycle to attempt a slime spawn. */
    private static final float SLIME_CHANCE = 0.002f;

    /** Spawning stops once this many lapis slimes are within the radius. */
    private static final int SLIME_CROWD_RADIUS = 32;
    private static final int MAX_NEARBY_SLIMES = 4;

    /** Slime sizes picked uniformly on spawn. */
    private static final int[] SIZES = {1, 2, 4};

    private class_1799 stored = class_1799.field_8037;
    /**
     * Ticks since the last production cycle.
     */
    private int timer;

    public LapisGeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.LAPIS_GENERATOR, pos, state);
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, LapisGeneratorBlockEntity generator) {
        // Pre-increment: the 20th call after a reset reaches 20 and produces, giving one cycle per
        // 20 ticks.
        if (++generator.timer < TICKS_PER_LAPIS) {
            return;
        }
        generator.timer = 0;

        if (level instanceof class_3218 serverLevel) {
            // The slime roll happens every cycle, even when the slot is full.
            trySpawnSlime(serverLevel, pos);
        }

        // Growth stops at the stack's max size (64 lapis after 64 cycles, 1280 ticks). It also
        // stops when the slot holds another item placed through the container setter.
        if (generator.stored.method_7960()) {
            generator.stored = new class_1799(class_1802.field_8759);
            generator.method_5431();
        } else if (generator.stored.method_31574(class_1802.field_8759) && generator.stored.method_7947() < generator.stored.method_7914()) {
            generator.stored.method_7933(1);
            generator.method_5431();
        }
    }

    /**
     * Tries to spawn a lapis slime in a free two-block-high space just above
     * the generator, within two blocks horizontally.
     */
    private static void trySpawnSlime(class_3218 level, class_2338 pos) {
        // Goes on only when the roll is under 0.002, about once in 500 cycles, or 10,000 ticks on
        // average.
        if (level.method_8409().method_43057() >= SLIME_CHANCE) {
            return;
        }
        // The generator's block box grown by 32 on every side, 65 blocks across.
        class_238 area = new class_238(pos).method_1014(SLIME_CROWD_RADIUS);
        if (level.method_18467(LapisSlime.class, area).size() >= MAX_NEARBY_SLIMES) {
            return;
        }

        // Random offsets from -2 to 2 on x and z, one block above the generator.
        class_2338 spawnAt = pos.method_10069(
                level.method_8409().method_43048(5) - 2,
                1,
                level.method_8409().method_43048(5) - 2);
        // Both the target block and the one above it must be air; otherwise the attempt is dropped
        // with no retry.
        if (!level.method_8320(spawnAt).method_26215() || !level.method_8320(spawnAt.method_10084()).method_26215()) {
            return;
        }

        LapisSlime slime = ModEntities.LAPIS_SLIME.method_47821(
                level, spawnAt, class_3730.field_16461);
        // The spawn call may return null, and nothing more happens then.
        if (slime == null) {
            return;
        }
        slime.method_7161(SIZES[level.method_8409().method_43048(SIZES.length)], true);
        level.method_65096(class_2398.field_11214, spawnAt.method_10263() + 0.5, spawnAt.method_10264() + 0.5,
                spawnAt.method_10260() + 0.5, 25, 0.4, 0.4, 0.4, 0.3);
    }

    /** Hands over whatever has accumulated. Returns {@code true} if anything was collected. */
    public boolean collect(class_1657 player) {
        if (stored.method_7960()) {
            return false;
        }
        // The slot is cleared and marked changed before the handover. Whatever the inventory does
        // not take is dropped at the player.
        class_1799 payload = stored;
        stored = class_1799.field_8037;
        method_5431();
        if (!player.method_7270(payload)) {
            player.method_7328(payload, false);
        }
        return true;
    }

    public class_1799 getStored() {
        return stored;
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        // A missing entry means the slot is empty.
        stored = input.method_71426("Stored", class_1799.field_24671).orElse(class_1799.field_8037);
        // A missing Timer entry restarts the count at 0.
        timer = input.method_71424("Timer", 0);
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        // An empty slot writes no Stored entry, which load reads back as empty.
        if (!stored.method_7960()) {
            output.method_71468("Stored", class_1799.field_24671, stored);
        }
        output.method_71465("Timer", timer);
    }

    // --- Container ---------------------------------------------------------

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public boolean method_5442() {
        return stored.method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot == 0 ? stored : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        if (slot != 0 || stored.method_7960()) {
            return class_1799.field_8037;
        }
        // Splits up to amount off the stored stack, which keeps the remainder.
        class_1799 taken = stored.method_7971(amount);
        method_5431();
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        if (slot != 0) {
            return class_1799.field_8037;
        }
        // Unlike the other removers, this one does not mark the entity changed.
        class_1799 taken = stored;
        stored = class_1799.field_8037;
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot == 0) {
            // Any stack is accepted, but production only adds to it if it is lapis lazuli.
            stored = stack;
            method_5431();
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        stored = class_1799.field_8037;
        method_5431();
    }
}
