/*
 * Checks the mod's registered data on the shared server: what its creative tabs hold and how
 * levels are read from stacks. tab resolves a tab by its key's id and builds its display stacks
 * from the server's registries. levels flattens an enchantment component into a map from
 * enchantment path to level, so tests can look enchantments up by name. Every test needs Host's
 * server to be booted first.
 */
package net.lorviro.not_egough_lapis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.lorviro.not_egough_lapis.item.ModItems;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.lorviro.not_egough_lapis.registry.ModItemGroups;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9636;
import org.junit.jupiter.api.Test;

class DataTest {
    /**
     * Builds the display context from the server's registry manager, so the stacks are built from
     * the enchantments and tags the server loaded.
     */
    private static List<class_1799> tab(net.minecraft.class_5321<class_1761> key) {
        var context = new class_1761.class_8128(Host.SERVER.getRegistryManager());
        return class_7923.field_44687.get(key.method_29177()).getDisplayStacks(context);
    }

    private static Map<String, Integer> levels(class_9304 enchantments) {
        // Keys the map by path only and drops the namespace. Two entries with the same path would
        // make toMap throw on the duplicate key. The cast assumes each entry is a registry
        // reference.
        return enchantments.method_57534().stream().collect(Collectors.toMap(
                e -> ((class_6880.class_6883<class_1887>) e).method_40237().method_29177().method_12832(), enchantments::method_57536));
    }

    @Test
    void comboTabEnchantsEachItemFullyWithoutCursesOrConflicts() {
        List<class_1799> combo = tab(ModItemGroups.COMBO);
        // 37 is the exact count of combo stacks, so adding or removing an item from that tab
        // breaks this assertion.
        assertEquals(37, combo.size());
        class_1799 sword = combo.stream().filter(s -> s.method_31574(ModItems.LAPIS_SWORD)).findFirst().orElseThrow();
        Map<String, Integer> onSword = levels(sword.method_58694(class_9334.field_49633));
        assertEquals(3, onSword.get("venom"));
        assertEquals(1, onSword.get("soulbound"));
        // Each pair names one enchantment that must be on the sword and one that must not, so of
        // each pair the item gets just the first.
        assertTrue(onSword.containsKey("lapis_ricochet") && !onSword.containsKey("ricochet"));
        assertTrue(onSword.containsKey("berserk") && !onSword.containsKey("bloodlust"));
        // Neither the curse nor harpoon may appear on the sword.
        assertFalse(onSword.containsKey("curse_of_butterfingers") || onSword.containsKey("harpoon"));
        class_1799 boots = combo.stream().filter(s -> s.method_31574(ModItems.LAPIS_BOOTS)).findFirst().orElseThrow();
        assertTrue(levels(boots.method_58694(class_9334.field_49633)).containsKey("leap"));
        // The boots get leap but not their curse, so curses are left out for armour as well as
        // weapons.
        assertFalse(levels(boots.method_58694(class_9334.field_49633)).containsKey("curse_of_gravity"));
    }

    @Test
    void enchantmentsTabHasOneMaxLevelBookEachOrderedByShelfThenPath() {
        List<class_1799> books = tab(ModItemGroups.ENCHANTMENTS);
        // The tab holds 100 books.
        assertEquals(100, books.size());
        var registry = Host.SERVER.getRegistryManager().method_30530(class_7924.field_41265);
        int lastShelf = 0;
        String lastPath = "";
        for (class_1799 book : books) {
            assertTrue(book.method_31574(class_1802.field_8598));
            class_9304 stored = book.method_58694(class_9334.field_49643);
            // Each book stores exactly one enchantment.
            assertEquals(1, stored.method_57541());
            var entry = (class_6880.class_6883<class_1887>) stored.method_57534().iterator().next();
            // The stored level must equal the enchantment's own max level.
            assertEquals(entry.comp_349().method_8183(), stored.method_57536(entry));
            // The rank is 2 if the first tag matches, otherwise 1 for the second tag, otherwise 0.
            // The next assertion requires the rank never to drop and, within a rank, paths to rise
            // strictly, so a repeated path on one rank fails.
            int shelf = entry.method_40220(class_9636.field_51551) ? 2 : entry.method_40220(class_9636.field_51557) ? 1 : 0;
            String path = entry.method_40237().method_29177().method_12832();
            assertTrue(shelf > lastShelf || shelf == lastShelf && path.compareTo(lastPath) > 0, path);
            lastShelf = shelf;
            lastPath = path;
        }
        // The last book must be on rank 2, so at least one enchantment carries the first tag.
        assertEquals(2, lastShelf);
        // Pins PELLER's max level at 5, read from the loaded registry rather than from code.
        assertEquals(registry.method_46746(ModEnchantments.PELLER).orElseThrow().comp_349().method_8183(), 5);
    }

    @Test
    void levelOnReadsTheLevelFromTheStack() {
        // An empty stack and an unenchanted sword both read 0, so levelOn returns 0 when the
        // enchantment is absent.
        assertEquals(0, ModEnchantments.levelOn(Host.WORLD, class_1799.field_8037, ModEnchantments.VENOM));
        assertEquals(0, ModEnchantments.levelOn(Host.WORLD, new class_1799(ModItems.LAPIS_SWORD), ModEnchantments.VENOM));
        class_1799 sword = Host.enchanted(ModItems.LAPIS_SWORD, ModEnchantments.VENOM, 2);
        assertEquals(2, ModEnchantments.levelOn(Host.WORLD, sword, ModEnchantments.VENOM));
        // The same stack reads 0 for an enchantment it does not carry, so the lookup is per key.
        assertEquals(0, ModEnchantments.levelOn(Host.WORLD, sword, ModEnchantments.SPARK));
    }
}
