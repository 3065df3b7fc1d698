package net.lorviro.not_egough_lapis.registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9636;

/*
    Builds a stack of the given item carrying every non-curse enchantment that
    fits it, each at its max level.

    Exclusive sets are respected: an enchantment that conflicts with one already
    picked is skipped. If A and B can't both go on the item and A sorts first,
    you get A alone.
 */
public final class ComboKit {
    private ComboKit() {}

    /**
     * Returns a new stack; the item must be one that class_1799 accepts. If nothing fits or
     * everything is a curse, the stack comes back unenchanted.
     */
    public static class_1799 fullyEnchanted(class_7225.class_7874 registries, class_1792 item) {
        class_1799 stack = new class_1799(item);
        class_7225.class_7226<class_1887> enchants =
                registries.method_46762(class_7924.field_41265);

        // from this mod first, then alphabetical — so this mod's enchantments are
        // what gets in when two can't both fit.
        List<class_6880.class_6883<class_1887>> picked = enchants.method_42017()
                .filter(e -> !e.method_40220(class_9636.field_51551))  // no curses
                .filter(e -> e.comp_349().method_8192(stack)) // skips anything not for this item.
                .sorted(Comparator.<class_6880.class_6883<class_1887>>comparingInt(e -> isFromThisMod(e) ? 0 : 1) // not_egough_lapis* before everything else.
                        .thenComparing(e -> e.method_40237().method_29177().toString())) // then alphabetical by key.
                .toList();

        // Greedy pass in the sorted order, so which side of an exclusive pair survives depends
        // only on that order, never on registry iteration order.
        List<class_6880<class_1887>> chosen = new ArrayList<>();
        for (class_6880.class_6883<class_1887> e : picked) {
            if (!conflictsWithChosen(chosen, e)) chosen.add(e);
        }

        // add each one at its own max level.
        class_1890.method_57531(stack,
                mutable -> chosen.forEach(e -> mutable.method_57547(e, e.comp_349().method_8183())));
        return stack;
    }

    private static boolean isFromThisMod(class_6880.class_6883<class_1887> e) {
        // Compares the namespace only, so any key under "not_egough_lapis" sorts first regardless
        // of its path.
        return e.method_40237().method_29177().method_12836().equals(NotEnoughLapis.MOD_ID); // namespace of the enchantment's registry key.
    }

    private static boolean conflictsWithChosen(List<class_6880<class_1887>> chosen, class_6880<class_1887> e) {
        for (class_6880<class_1887> c : chosen) {
            // Checked both ways because an exclusive set is declared per enchantment and need not
            // be symmetric; A may list B while B does not list A.
            if (e.comp_349().comp_2688().method_40241(c) || c.comp_349().comp_2688().method_40241(e)) return true;
        }
        return false; // no exclusive set on either side rules us out, so we fit.
    }
}
