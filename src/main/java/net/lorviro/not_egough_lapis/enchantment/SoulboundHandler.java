package net.lorviro.not_egough_lapis.enchantment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Keeps Soulbound items through death. Soulbound stacks are taken out of
 * the inventory when the player dies and handed back after the player
 * respawns, or at once if the player lives through the hit after all.
 */
public final class SoulboundHandler {

    /** Items stashed per player between ALLOW_DEATH and AFTER_RESPAWN or AFTER_DAMAGE. */
    private static final Map<UUID, List<class_1799>> STASH = new HashMap<>();

    private SoulboundHandler() {
    }

    public static void register() {
        // The stash is filled on every death check, and always returning true never cancels the
        // death.
        ServerPlayerEvents.ALLOW_DEATH.register((player, source, amount) -> {
            stashSoulboundItems(player);
            return true;
        });
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> restore(newPlayer));
        // AFTER_DAMAGE fires only for survivors, so a death that a totem or another listener
        // stopped hands the stash straight back.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, base, taken, blocked) -> {
            if (entity instanceof class_3222 player) {
                restore(player);
            }
        });
    }

    private static void stashSoulboundItems(class_3222 player) {
        // Only players in a server level are handled, because the enchantment level lookup needs
        // that level.
        if (!(player.method_51469() instanceof class_3218 level)) {
            return;
        }
        class_1661 inventory = player.method_31548();
        List<class_1799> kept = new ArrayList<>();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (ModEnchantments.levelOn(level, stack, ModEnchantments.SOULBOUND) > 0) {
                // A copy is stored before the slot is emptied, so the stash keeps the items after
                // the inventory changes.
                kept.add(stack.method_7972());
                inventory.method_5447(slot, class_1799.field_8037);
            }
        }
        // Nothing is stored for players with no Soulbound items, so restore finds null and does
        // nothing.
        if (!kept.isEmpty()) {
            // A second death before respawning replaces the earlier stash for this player instead
            // of adding to it.
            STASH.put(player.method_5667(), kept);
        }
    }

    private static void restore(class_3222 player) {
        // remove clears the entry, so each stash is handed back at most once.
        List<class_1799> kept = STASH.remove(player.method_5667());
        if (kept == null) {
            return;
        }
        for (class_1799 stack : kept) {
            // Anything that does not fit in the inventory is dropped as an item entity.
            if (!player.method_7270(stack)) {
                player.method_7328(stack, false);
            }
        }
    }
}
