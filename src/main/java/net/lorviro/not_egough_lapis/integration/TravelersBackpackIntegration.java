package net.lorviro.not_egough_lapis.integration;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;

/**
 * Optional integration with Traveler's Backpack. Entirely skipped when the mod isn't
 * installed; when it is present, the mine loot table gets a chance to drop a lapis
 * Traveler's Backpack and the upgraded backpacks' experience bonus is enabled.
 */
public final class TravelersBackpackIntegration {
    public static final String BACKPACK_MOD_ID = "travelersbackpack";
    /**
     * Item id looked up in the item registry at loot-table build time; nothing is added if no item
     * has it.
     */
    private static final class_2960 LAPIS_BACKPACK = class_2960.method_60655(BACKPACK_MOD_ID, "lapis");
    /** Loot table that receives the extra backpack pool. */
    private static final class_2960 MINE_CHESTS = NotEnoughLapis.id("chests/lapis_mine");

    /** Chance of the extra pool dropping a backpack. */
    private static final float CHANCE = 0.06f;

    private TravelersBackpackIntegration() {
    }

    public static void register() {
        // Returning early keeps all backpack classes unused when the mod is absent, including the
        // tick handler.
        if (!FabricLoader.getInstance().isModLoaded(BACKPACK_MOD_ID)) {
            return;
        }

        LootTableEvents.MODIFY.register((key, builder, source, registries) -> {
            // Only the mod's own mine chest table is changed; every other table passes through
            // untouched.
            if (!key.method_29177().equals(MINE_CHESTS)) {
                return;
            }
            // One extra pool with a single roll and a 6% random-chance condition. For example,
            // about 6 of every 100 mine chests get one lapis backpack on top of their normal loot.
            class_7923.field_41178.method_10223(LAPIS_BACKPACK).ifPresent(backpack -> builder.method_336(
                    class_55.method_347().method_352(class_44.method_32448(1.0f))
                            .method_356(class_219.method_932(CHANCE))
                            .method_351(class_77.method_411(backpack.comp_349()))));
        });

        // The experience bonus is registered only here, so it also depends on the backpack mod
        // being loaded.
        BackpackAbilityHandler.register();
        NotEnoughLapis.LOGGER.info("Traveler's Backpack found: mine loot and upgraded backpacks enabled.");
    }
}
