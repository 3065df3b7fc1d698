package net.lorviro.not_egough_lapis.enchantment;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1701;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Defuses primed TNT and TNT minecarts near a player whose leggings carry
 * the Blast Deflector enchantment.
 *
 * One shared loop scans players at a throttled rate. Each defused explosive
 * costs the leggings durability and is usually dropped back as an item;
 * otherwise it vanishes in a puff of smoke.
 */
public final class BlastDeflectorHandler {

    /** Base radius; each enchantment level adds a block. */
    private static final double BASE_RADIUS = 3.5;

    /** Durability taken from the leggings per defused explosive. */
    private static final int DURABILITY_COST = 10;

    /** Chance (0-1) the defused explosive is dropped as an item rather than destroyed. */
    private static final float RECOVER_CHANCE = 0.9f;

    /** Scan every 5 ticks. */
    private static final int SCAN_INTERVAL = 5;

    private BlastDeflectorHandler() {}

    public static void register() {
        ServerTickEvents.START_WORLD_TICK.register(BlastDeflectorHandler::onLevelTick);
    }

    private static void onLevelTick(class_3218 level) {
        // Runs only on ticks divisible by 5, so an explosive can stay undefused for up to 4 ticks
        // after entering range.
        if (level.method_75260() % SCAN_INTERVAL != 0) {
            return;
        }

        for (class_3222 player : level.method_18456()) {
            class_1799 legs = player.method_6118(class_1304.field_6172);
            int blastDeflector = ModEnchantments.levelOn(level, legs, ModEnchantments.BLAST_DEFLECTOR);
            // Players without the enchantment on their leggings are skipped.
            if (blastDeflector <= 0) {
                continue;
            }

            // Level 1 gives a 4.5-block expansion and level 3 gives 6.5, applied to the player's
            // bounding box.
            double radius = BASE_RADIUS + blastDeflector;
            defuseAround(level, player, legs, radius);
        }
    }

    private static void defuseAround(class_3218 level, class_3222 player,
                                     class_1799 legs, double radius) {
        class_238 box = player.method_5829().method_1014(radius);
        // Only primed TNT and TNT minecarts are matched.
        List<class_1297> explosives = level.method_8390(class_1297.class, box,
                entity -> entity instanceof class_1541 || entity instanceof class_1701);

        for (class_1297 explosive : explosives) {
            // Broken leggings stop defusing mid-scan.
            if (legs.method_7960()) {
                break;
            }
            defuse(level, player, legs, explosive);
        }
    }

    private static void defuse(class_3218 level, class_3222 player,
                               class_1799 legs, class_1297 explosive) {
        double x = explosive.method_23317();
        double y = explosive.method_23318();
        double z = explosive.method_23321();

        // The recovery roll happens before removal; about 9 in 10 defusals drop an item.
        boolean recovered = level.method_8409().method_43057() < RECOVER_CHANCE;
        // The explosive is removed before any damage is applied, so it is gone even if the
        // leggings break on this hit.
        explosive.method_31472();

        // The leggings take durability whether or not the explosive is recovered.
        legs.method_7970(DURABILITY_COST, player, class_1304.field_6172);

        if (recovered) {
            // The drop matches the source: a TNT minecart item for minecarts and plain TNT for
            // primed TNT.
            class_1792 drop = explosive instanceof class_1701
                    ? class_1802.field_8069
                    : class_1802.field_8626;
            level.method_8649(new class_1542(level, x, y, z,
                    new class_1799(drop)));
        } else {
            level.method_65096(class_2398.field_11251, x, y + 0.5, z, 12,
                    0.2, 0.2, 0.2, 0.02);
        }

        level.method_43128(null, x, y, z, class_3417.field_15102,
                class_3419.field_15245, 1.0f, 1.0f);
    }
}
