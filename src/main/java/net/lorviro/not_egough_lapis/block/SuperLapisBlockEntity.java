package net.lorviro.not_egough_lapis.block;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Repairs damageable items tagged as lapis gear in the inventories of players
 * within {@value RADIUS} blocks. Each player is mended at most once per tick,
 * however many of these blocks are in range.
 */
public class SuperLapisBlockEntity extends class_2586 {

    /**
     * Range is compared squared against block distance, so 50 blocks means at most 2500.
     */
    public static final int RADIUS = 50;

    private static final int RADIUS_SQUARED = RADIUS * RADIUS;

    /** Durability restored per item per tick. */
    private static final int REPAIR_PER_TICK = 1;

    private static final class_6862<class_1792> LAPIS_GEAR =
            class_6862.method_40092(class_7924.field_41197, NotEnoughLapis.id("lapis_gear"));

    /**
     * Shared by every instance in every level; the start-of-world-tick reset clears it for each
     * level's tick.
     */
    private static final Set<UUID> MENDED_THIS_TICK = new HashSet<>();

    public SuperLapisBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SUPER_LAPIS_BLOCK, pos, state);
    }

    /** Resets the set at the start of each world tick, before any block entity ticks. */
    public static void register() {
        // Without this reset, each player would be mended only once for the whole server session.
        ServerTickEvents.START_WORLD_TICK.register(
                (class_3218 level) -> MENDED_THIS_TICK.clear());
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state,
                                  SuperLapisBlockEntity block) {
        for (class_3222 player : level.method_8503().method_3760().method_14571()) {
            // Order matters: the UUID is added to the set only after the level and range checks
            // pass, so an out-of-range block does not use up a player's repair.
            if (player.method_51469() != level
                    || player.method_24515().method_10262(pos) > RADIUS_SQUARED
                    || !MENDED_THIS_TICK.add(player.method_5667())
                    || !mendCarriedGear(player)) {
                continue;
            }
            // Sync the repaired durability to the client.
            player.field_7498.method_7623();
        }
    }

    /** Repairs every damaged lapis gear stack in the inventory; returns whether any was repaired. */
    private static boolean mendCarriedGear(class_3222 player) {
        class_1661 inventory = player.method_31548();
        boolean mended = false;
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7986() && stack.method_31573(LAPIS_GEAR)) {
                // Damage is reduced by 1 and clamped at 0; undamaged items still count as mended.
                stack.method_7974(Math.max(0, stack.method_7919() - REPAIR_PER_TICK));
                mended = true;
            }
        }
        return mended;
    }
}
