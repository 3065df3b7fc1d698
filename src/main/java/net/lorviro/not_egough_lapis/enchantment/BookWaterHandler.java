package net.lorviro.not_egough_lapis.enchantment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Handles enchanted books lying in water near players.
 *
 * Two books floating close together are merged into a single book carrying
 * the enchantments of both. A book without a partner that carries two or more
 * enchantments splits into individual books, one per enchantment.
 *
 * Books produced by a merge are remembered so they are not split again, and
 * books produced by a split are remembered so they are not merged back. The
 * memory is kept per level and cleared once no books are found.
 */
public final class BookWaterHandler {

    /** Scan cadence — books need not resolve on the very next tick. */
    private static final int INTERVAL = 10;

    /** Books are gathered within this many blocks of a player. */
    private static final double SEARCH_RADIUS = 16.0;

    /** Books this close (~1.5 blocks) count as a pair. */
    private static final double PAIR_DISTANCE_SQUARED = 1.5 * 1.5;

    /**
     * Keyed by dimension, so each level keeps its own memory of entity ids.
     */
    private static final Map<class_5321<class_1937>, Memory> MEMORIES =
            new HashMap<>();

    private BookWaterHandler() {}

    /** Entity ids of books produced by merges and splits. */
    private static final class Memory {
        /** Books that are the product of a merge — not split again. */
        private final Set<Integer> merged = new HashSet<>();

        /** Books spawned by a split — never merged back automatically. */
        private final Set<Integer> split = new HashSet<>();

        void forget(class_3218 level) {
            // Drops ids whose entity no longer exists in the level, keeping the sets from growing
            // without bound.
            merged.removeIf(id -> level.method_8469(id) == null);
            split.removeIf(id -> level.method_8469(id) == null);
        }

        void clear() {
            merged.clear();
            split.clear();
        }
    }

    public static void register() {
        ServerTickEvents.START_WORLD_TICK.register(BookWaterHandler::onLevelTick);
    }

    private static void onLevelTick(class_3218 level) {
        if (level.method_75260() % INTERVAL != 0) {
            return;
        }

        List<class_1542> found = gatherBooks(level);
        // The memory is created on first use for each level.
        Memory memory = MEMORIES.computeIfAbsent(level.method_27983(), key -> new Memory());

        if (found.isEmpty()) {
            // With no books in range, all memory is cleared, so a later split product can pair up
            // again.
            memory.clear();
            return;
        }
        memory.forget(level);

        for (int i = 0; i < found.size(); i++) {
            class_1542 book = found.get(i);
            // A book may already have been consumed by an earlier merge or split in this same
            // pass.
            if (!book.method_5805()) {
                continue;
            }

            // Only later indices are searched, so each pair is found once, by its earlier member.
            class_1542 partner = findPartner(found, memory, book, i);
            if (partner != null) {
                merge(level, memory, book, partner);
            } else if (!memory.merged.contains(book.method_5628())) {
                // No partner and not a merge product: split it apart.
                split(level, memory, book);
            }
        }
    }

    /** Enchanted books in water within range of any player, without duplicates. */
    private static List<class_1542> gatherBooks(class_3218 level) {
        List<class_1542> found = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (class_3222 player : level.method_18456()) {
            class_238 box = player.method_5829().method_1014(SEARCH_RADIUS);
            for (class_1542 book : level.method_8390(class_1542.class, box,
                    candidate -> candidate.method_5805()
                            && candidate.method_5799()
                            && candidate.method_6983().method_31574(class_1802.field_8598))) {
                // Books within range of several players are kept only once, by entity id.
                if (seen.add(book.method_5628())) {
                    found.add(book);
                }
            }
        }
        return found;
    }

    /** First later living book within pairing distance that is not a split product. */
    private static class_1542 findPartner(List<class_1542> found,
                                          Memory memory, class_1542 book, int from) {
        // Split products never look for a partner.
        if (memory.split.contains(book.method_5628())) {
            return null;
        }
        for (int j = from + 1; j < found.size(); j++) {
            class_1542 other = found.get(j);
            if (!other.method_5805()
                    || memory.split.contains(other.method_5628())) {
                continue;
            }
            // Compares squared distance, so 1.5 blocks is written as 2.25.
            if (other.method_5858(book) <= PAIR_DISTANCE_SQUARED) {
                return other;
            }
        }
        return null;
    }

    private static void merge(class_3218 level, Memory memory,
                              class_1542 a, class_1542 b) {
        class_9304.class_9305 builder =
                new class_9304.class_9305(stored(a));
        class_9304 right = stored(b);
        for (class_6880<class_1887> enchantment : right.method_57534()) {
            builder.method_57550(enchantment,
                    right.method_57536(enchantment));
        }

        class_1799 product = new class_1799(class_1802.field_8598);
        product.method_57379(class_9334.field_49643, builder.method_57549());

        double x = (a.method_23317() + b.method_23317()) / 2.0;
        // Midpoint horizontally, and the higher of the two heights, for the merged book's spawn
        // position.
        double y = Math.max(a.method_23318(), b.method_23318());
        double z = (a.method_23321() + b.method_23321()) / 2.0;

        a.method_31472();
        b.method_31472();

        class_1542 merged = new class_1542(level, x, y, z, product);
        // A small upward push on spawn.
        merged.method_18800(0.0, 0.08, 0.0);
        level.method_8649(merged);
        // The merged book is never split later, though it can still merge with another book.
        memory.merged.add(merged.method_5628());

        flourish(level, x, y, z, class_2398.field_11215, 1.4f);
    }

    private static void split(class_3218 level, Memory memory, class_1542 book) {
        class_9304 enchantments = stored(book);
        // Books with zero or one enchantment are left untouched, so an unpaired single book stays
        // as it is.
        if (enchantments.method_57541() < 2) {
            return;
        }

        double x = book.method_23317();
        double y = book.method_23318();
        double z = book.method_23321();

        for (var holder : enchantments.method_57534()) {
            class_9304.class_9305 single =
                    new class_9304.class_9305(class_9304.field_49385);
            single.method_57547(holder, enchantments.method_57536(holder));

            class_1799 piece = new class_1799(class_1802.field_8598);
            piece.method_57379(class_9334.field_49643, single.method_57549());

            class_1542 shard = new class_1542(level, x, y + 0.2, z, piece);
            // Random horizontal speed of up to ±0.125 on each axis scatters the pieces.
            shard.method_18800(
                    (level.method_8409().method_43058() - 0.5) * 0.25,
                    0.12,
                    (level.method_8409().method_43058() - 0.5) * 0.25);
            level.method_8649(shard);
            // Pieces are marked so they are not paired with each other and merged straight back.
            memory.split.add(shard.method_5628());
        }

        book.method_31472();
        flourish(level, x, y, z, class_2398.field_11241, 0.8f);
    }

    /** A book's enchantments, or empty if it carries none. */
    private static class_9304 stored(class_1542 book) {
        // Falls back to the empty enchantment set when the component is missing, so callers never
        // see null.
        return book.method_6983().method_58695(
                class_9334.field_49643, class_9304.field_49385);
    }

    private static void flourish(class_3218 level, double x, double y, double z,
                                 class_2394 particle, float pitch) {
        level.method_65096(particle, x, y + 0.3, z, 18,
                0.3, 0.3, 0.3, 0.05);
        level.method_43128(null, x, y, z, class_3417.field_15119,
                class_3419.field_15248, 0.7f, pitch);
    }
}
