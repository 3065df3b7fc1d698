package net.lorviro.not_egough_lapis.integration;

import com.tiviacz.travelersbackpack.attachment.AttachmentUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.lorviro.not_egough_lapis.registry.ModDataComponents;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Gives players who wear an upgraded Traveler's Backpack bonus experience
 * whenever their total experience goes up. Runs at the start of every
 * server level tick.
 */
public final class BackpackAbilityHandler {
    /**
     * Probability in [0, 1) terms, compared against a uniform float: 0.40 means roughly two in
     * five gains also grant the bonus.
     */
    private static final float COMPRESSED_CHANCE = 0.40f;
    /**
     * With this chance the super backpack's bonus is twice the gain, otherwise equal to it.
     */
    private static final float SUPER_TREBLE_CHANCE = 0.20f;

    /**
     * Each player's total experience as seen on the last tick, keyed by UUID.
     * Entries for players no longer on the server are dropped.
     */
    private static final Map<UUID, Integer> LAST_TOTAL = new HashMap<>();

    private BackpackAbilityHandler() {
    }

    public static void register() {
        ServerTickEvents.START_WORLD_TICK.register(BackpackAbilityHandler::onLevelTick);
    }

    private static void onLevelTick(class_3218 level) {
        // Each level ticks separately, so a player is only looked at in the level they are in at
        // that tick.
        for (class_3222 player : level.method_18456()) {
            UUID id = player.method_5667();
            Integer previous = LAST_TOTAL.get(id);
            int total = player.field_7495;

            // A player seen for the first time only records a baseline. This keeps a joining
            // player's existing total from counting as a gain. Drops in total, such as on death or
            // spending levels, give nothing.
            if (previous != null && total > previous) {
                int gained = total - previous;
                int bonus = bonusFor(player, gained);
                if (bonus > 0) {
                    // The bonus raises the total too. The total is read again below, so the bonus
                    // itself is never treated as a new gain on the next tick.
                    player.method_7255(bonus);
                }
            }

            LAST_TOTAL.put(id, player.field_7495);
        }

        // Pruning is checked against this level's player count, but it only removes UUIDs the
        // server no longer lists. Players who are in other levels keep their entries.
        if (LAST_TOTAL.size() > level.method_18456().size()) {
            LAST_TOTAL.keySet().removeIf(uuid -> level.method_8503().method_3760().method_14602(uuid) == null);
        }
    }

    /**
     * Returns extra experience for a gain. For example, a gain of 5 gives 10 or 5 with a super
     * backpack, and 5 or 0 with a compressed one. Without a worn upgraded backpack it gives 0.
     */
    private static int bonusFor(class_3222 player, int gained) {
        class_1799 backpack = AttachmentUtils.getWearingBackpack(player);
        if (backpack.method_7960())
            return 0;

        // The super flag is checked first, so a backpack with both flags uses only the super
        // bonus.
        if (backpack.method_58695(ModDataComponents.BACKPACK_SUPER, false)) {
            // Always doubles the gain; with SUPER_TREBLE_CHANCE it trebles it instead.
            return player.method_59922().method_43057() < SUPER_TREBLE_CHANCE ? gained * 2 : gained;
        }
        if (backpack.method_58695(ModDataComponents.BACKPACK_COMPRESSED, false)) {
            return player.method_59922().method_43057() < COMPRESSED_CHANCE ? gained : 0;
        }
        return 0;
    }

}
