/*
 * Registers three creative tabs under fixed registry keys, each built with Fabric's
 * FabricItemGroup builder and stored with class_2378.method_39197 in class_7923.field_44687. Each
 * tab supplies a translation key, an icon supplier and a lambda that fills its entries. The main
 * tab adds plain items and blocks in a fixed order. The combo tab turns a fixed array of items
 * into stacks through ComboKit.fullyEnchanted. The enchantments tab reads the enchantment registry
 * from the lookup given to its lambda, filters and sorts it, and adds one book per entry built by
 * bookOf.
 */
package net.lorviro.not_egough_lapis.registry;

import java.util.Comparator;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.lorviro.not_egough_lapis.block.ModBlocks;
import net.lorviro.not_egough_lapis.item.ModItems;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9636;

/**
 * Three creative tabs:
 *
 * <ol>
 *   <li><b>Main</b> — blocks, materials, elytra, armour and tools of every tier.</li>
 *   <li><b>Combo</b> — one "fully enchanted" stack per listed item.</li>
 *   <li><b>Enchantments</b> — one enchanted book at maximum level for each of
 *       this mod's enchantments, grouped by tag and then sorted by id.</li>
 * </ol>
 */
public final class ModItemGroups {

    /**
     * Key for the main tab, made from the class_7924.field_44688 registry key and the id path
     * "not_egough_lapis"; registerMainTab registers its group under this key, so other code can
     * refer to the tab through it.
     */
    public static final class_5321<class_1761> NOT_ENOUGH_LAPIS =
            class_5321.method_29179(class_7924.field_44688, NotEnoughLapis.id("not_egough_lapis"));

    /**
     * Key for the combo tab; registerComboTab uses it, and its id path "combo" matches the suffix
     * of that tab's translation key.
     */
    public static final class_5321<class_1761> COMBO =
            class_5321.method_29179(class_7924.field_44688, NotEnoughLapis.id("combo"));

    /**
     * Key for the enchantments tab; registerEnchantmentTab registers under it.
     */
    public static final class_5321<class_1761> ENCHANTMENTS =
            class_5321.method_29179(class_7924.field_44688, NotEnoughLapis.id("enchantments"));

    /**
     * Private so the class cannot be instantiated; all members are static.
     */
    private ModItemGroups() {}

    /**
     * Each helper runs its own method_39197 call with its own key, so the three registrations do
     * not depend on each other; calling register again repeats all three under the same keys.
     */
    public static void register() {
        registerMainTab();
        registerComboTab();
        registerEnchantmentTab();
    }

    // -------------------------------------------------------------------------
    // Enchantments tab
    // -------------------------------------------------------------------------

    private static void registerEnchantmentTab() {
        // Only enchantment registry entries whose id namespace is "not_egough_lapis" are listed,
        // so enchantments from the game or other mods never reach this tab. Entries are ordered by
        // shelf, ascending: shelf 0 comes first, then 1, then 2; within a shelf they are ordered by
        // id path, alphabetically.
        class_2378.method_39197(class_7923.field_44687, ENCHANTMENTS, FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.not_egough_lapis.enchantments"))
                .method_47320(() -> new class_1799(class_1802.field_8598))
                .method_47317((parameters, output) -> parameters.comp_1253()
                        .method_46762(class_7924.field_41265)
                        .method_42017()
                        .filter(e -> e.method_40237().method_29177().method_12836().equals(NotEnoughLapis.MOD_ID))
                        .sorted(Comparator
                                .comparingInt((class_6880.class_6883<class_1887> e) -> shelf(e))
                                .thenComparing(e -> e.method_40237().method_29177().method_12832()))
                        .forEach(e -> output.method_45420(bookOf(e))))
                .method_47324());
    }

    /** Sort group of an enchantment by its tags: 2, 1 or 0. */
    private static int shelf(class_6880.class_6883<class_1887> entry) {
        // The field_51551 check runs first, so an entry carrying both tags gets 2 and lands on the
        // last shelf.
        if (entry.method_40220(class_9636.field_51551)) return 2;
        // Only reached for entries without the field_51551 tag; any entry with neither tag falls
        // through to 0.
        if (entry.method_40220(class_9636.field_51557)) return 1;
        return 0;
    }

    /**
     * Builds a fresh book stack for one enchantment entry, so each tab slot gets its own stack and
     * no component builder is shared between calls.
     */
    private static class_1799 bookOf(class_6880<class_1887> enchantment) {
        class_1799 book = new class_1799(class_1802.field_8598);
        // The builder starts from class_9304.field_49385 and only ever gets the single entry added
        // below, so each book stores exactly one enchantment.
        class_9304.class_9305 stored =
                new class_9304.class_9305(class_9304.field_49385);
        // The level comes from method_8183 on the entry's value (comp_349), so the book's level
        // follows whatever the enchantment itself reports rather than a fixed number.
        stored.method_57547(enchantment, enchantment.comp_349().method_8183());
        // method_57549 turns the builder into the finished component, which is then set on the
        // book under field_49643.
        book.method_57379(class_9334.field_49643, stored.method_57549());
        return book;
    }


    // -------------------------------------------------------------------------
    // Combo tab
    // -------------------------------------------------------------------------

    private static void registerComboTab() {
        // The icon supplier builds a new stack of ModItems.LAPIS_SPEAR each time it is called, and
        // that item is also one of the array entries below.
        class_2378.method_39197(class_7923.field_44687, COMBO, FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.not_egough_lapis.combo"))
                .method_47320(() -> new class_1799(ModItems.LAPIS_SPEAR))
                .method_47317((parameters, output) -> {
                    // The same lookup from the tab's parameters is handed to
                    // ComboKit.fullyEnchanted for every item in the loop.
                    var lookup = parameters.comp_1253();
                    // The array is rebuilt each time the entries lambda runs, and its order is the
                    // order the stacks are added: 10 lapis pieces, 8 armour pieces from the two
                    // higher tiers, 12 tools from those tiers, 3 elytra, then 4 vanilla items, 37
                    // in all. Elytra come last here, unlike in the main tab.
                    for (var item : new class_1792[]{
                            // Lapis armour / tools
                            ModItems.LAPIS_HELMET,
                            ModItems.LAPIS_CHESTPLATE,
                            ModItems.LAPIS_LEGGINGS,
                            ModItems.LAPIS_BOOTS,
                            ModItems.LAPIS_PICKAXE,
                            ModItems.LAPIS_SWORD,
                            ModItems.LAPIS_AXE,
                            ModItems.LAPIS_SHOVEL,
                            ModItems.LAPIS_HOE,
                            ModItems.LAPIS_SPEAR,
                            // Compressed armour
                            ModItems.COMPRESSED_LAPIS_HELMET,
                            ModItems.COMPRESSED_LAPIS_CHESTPLATE,
                            ModItems.COMPRESSED_LAPIS_LEGGINGS,
                            ModItems.COMPRESSED_LAPIS_BOOTS,
                            // Super compressed armour
                            ModItems.SUPER_COMPRESSED_LAPIS_HELMET,
                            ModItems.SUPER_COMPRESSED_LAPIS_CHESTPLATE,
                            ModItems.SUPER_COMPRESSED_LAPIS_LEGGINGS,
                            ModItems.SUPER_COMPRESSED_LAPIS_BOOTS,
                            // Compressed tools
                            ModItems.COMPRESSED_LAPIS_PICKAXE,
                            ModItems.COMPRESSED_LAPIS_SWORD,
                            ModItems.COMPRESSED_LAPIS_AXE,
                            ModItems.COMPRESSED_LAPIS_SHOVEL,
                            ModItems.COMPRESSED_LAPIS_HOE,
                            ModItems.COMPRESSED_LAPIS_SPEAR,
                            // Super compressed tools
                            ModItems.SUPER_COMPRESSED_LAPIS_PICKAXE,
                            ModItems.SUPER_COMPRESSED_LAPIS_SWORD,
                            ModItems.SUPER_COMPRESSED_LAPIS_AXE,
                            ModItems.SUPER_COMPRESSED_LAPIS_SHOVEL,
                            ModItems.SUPER_COMPRESSED_LAPIS_HOE,
                            ModItems.SUPER_COMPRESSED_LAPIS_SPEAR,
                            // Elytra
                            ModItems.LAPIS_ELYTRA,
                            ModItems.COMPRESSED_LAPIS_ELYTRA,
                            ModItems.SUPER_COMPRESSED_LAPIS_ELYTRA,
                            // Vanilla items
                            class_1802.field_8102,
                            class_1802.field_8399,
                            class_1802.field_8255,
                            class_1802.field_49814,
                    }) {
                        // Adds the returned stack through method_45420, the same call the
                        // enchantments tab uses for its books, rather than the method_45421 call
                        // the main tab uses for plain items.
                        output.method_45420(ComboKit.fullyEnchanted(lookup, item));
                    }
                })
                .method_47324());
    }

    // -------------------------------------------------------------------------
    // Main tab
    // -------------------------------------------------------------------------

    private static void registerMainTab() {
        // Entries are added in the order of the calls below, so reordering the lines reorders the
        // tab.
        class_2378.method_39197(class_7923.field_44687, NOT_ENOUGH_LAPIS, FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.not_egough_lapis.not_egough_lapis"))
                .method_47320(() -> new class_1799(ModBlocks.SUPER_LAPIS_BLOCK))
                .method_47317((parameters, output) -> {
                    // Blocks & generator
                    output.method_45421(ModBlocks.SUPER_LAPIS_BLOCK);
                    // The three storage blocks come first, with SUPER_LAPIS_BLOCK ahead of the
                    // compressed tiers, followed by the decorative blocks.
                    output.method_45421(ModBlocks.COMPRESSED_LAPIS_BLOCK);
                    output.method_45421(ModBlocks.SUPER_COMPRESSED_LAPIS_BLOCK);
                    output.method_45421(ModBlocks.CHISELED_LAPIS_BLOCK);
                    output.method_45421(ModBlocks.LAPIS_PILLAR);
                    output.method_45421(ModBlocks.LAPIS_BRICKS);
                    output.method_45421(ModBlocks.SMOOTH_LAPIS);
                    output.method_45421(ModBlocks.LAPIS_STAIRS);
                    output.method_45421(ModBlocks.LAPIS_SLAB);
                    output.method_45421(ModBlocks.SMOOTH_LAPIS_STAIRS);
                    output.method_45421(ModBlocks.SMOOTH_LAPIS_SLAB);
                    // HEART_OF_LAPIS and LAPIS_CORE come from ModItems yet sit in the block
                    // section, just before LAPIS_GENERATOR.
                    output.method_45421(ModItems.HEART_OF_LAPIS);
                    output.method_45421(ModItems.LAPIS_CORE);
                    output.method_45421(ModBlocks.LAPIS_GENERATOR);
                    output.method_45421(ModBlocks.LAPIS_HOPPER);
                    output.method_45421(ModBlocks.LAPIS_BEACON);

                    // Elytra
                    output.method_45421(ModItems.LAPIS_ELYTRA);
                    // In this tab the elytra appear before any armour, while the combo tab lists
                    // them near its end.
                    output.method_45421(ModItems.COMPRESSED_LAPIS_ELYTRA);
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_ELYTRA);

                    // Lapis gear
                    output.method_45421(ModItems.LAPIS_HELMET);
                    // The lapis section mixes armour and tools in the same order as the start of
                    // the combo array, ending with LAPIS_SPEAR.
                    output.method_45421(ModItems.LAPIS_CHESTPLATE);
                    output.method_45421(ModItems.LAPIS_LEGGINGS);
                    output.method_45421(ModItems.LAPIS_BOOTS);
                    output.method_45421(ModItems.LAPIS_PICKAXE);
                    output.method_45421(ModItems.LAPIS_SWORD);
                    output.method_45421(ModItems.LAPIS_AXE);
                    output.method_45421(ModItems.LAPIS_SHOVEL);
                    output.method_45421(ModItems.LAPIS_HOE);
                    output.method_45421(ModItems.LAPIS_SPEAR);

                    // Compressed armour
                    output.method_45421(ModItems.COMPRESSED_LAPIS_HELMET);
                    // The compressed armour set keeps the helmet, chestplate, leggings, boots
                    // order used by every armour set in this class.
                    output.method_45421(ModItems.COMPRESSED_LAPIS_CHESTPLATE);
                    output.method_45421(ModItems.COMPRESSED_LAPIS_LEGGINGS);
                    output.method_45421(ModItems.COMPRESSED_LAPIS_BOOTS);

                    // Super compressed armour
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_HELMET);
                    // The super compressed armour set follows the compressed set, as in the combo
                    // array.
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_CHESTPLATE);
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_LEGGINGS);
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_BOOTS);

                    // Compressed tools
                    output.method_45421(ModItems.COMPRESSED_LAPIS_PICKAXE);
                    // Each higher tool tier lists the same six tools, in the same order, as the
                    // base lapis tier.
                    output.method_45421(ModItems.COMPRESSED_LAPIS_SWORD);
                    output.method_45421(ModItems.COMPRESSED_LAPIS_AXE);
                    output.method_45421(ModItems.COMPRESSED_LAPIS_SHOVEL);
                    output.method_45421(ModItems.COMPRESSED_LAPIS_HOE);
                    output.method_45421(ModItems.COMPRESSED_LAPIS_SPEAR);

                    // Super compressed tools
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_PICKAXE);
                    // The super compressed tools close the tab. Unlike the combo tab, this tab
                    // adds no vanilla items, making 49 entries in total.
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_SWORD);
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_AXE);
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_SHOVEL);
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_HOE);
                    // Final entry; new gear added after this line shows up at the end of the main
                    // tab, and the combo array has to be changed separately to include it.
                    output.method_45421(ModItems.SUPER_COMPRESSED_LAPIS_SPEAR);
                })
                .method_47324());
    }

}
