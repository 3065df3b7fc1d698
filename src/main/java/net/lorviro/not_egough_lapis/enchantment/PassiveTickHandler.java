/*
 * Applies worn and held enchantments to each player of a server world at the start of that world's
 * tick. onLevelTick runs the movement effects in moveWithFeetAndChest on every tick and, on every
 * twentieth tick of the world's clock, refreshEffects, which grants or removes status effects
 * through give and afflictHostiles. Each enchantment level is looked up afresh from
 * ModEnchantments on every call, and the class holds no mutable fields, so nothing carries over
 * between ticks; an effect that stops being refreshed simply runs out.
 */
package net.lorviro.not_egough_lapis.enchantment;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

/**
 * Worn and held enchantments that act while the player has them: movement each tick, and effects
 * refreshed once a second.
 */
public final class PassiveTickHandler {
    /** Effects are refreshed every 20 ticks. */
    private static final int EFFECT_INTERVAL = 20;
    /** Outlasts the interval, so a refreshed effect never lapses while the item stays on. */
    private static final int EFFECT_DURATION = 60;
    /** Night Vision starts to flicker below 200 ticks, so Glow keeps it above that. */
    private static final int NIGHT_VISION_DURATION = 260;
    /** Cloud Walk caps the fall speed at this many blocks per tick. */
    private static final double CLOUD_FALL_SPEED = -0.1;

    private PassiveTickHandler() {
    }

    public static void register() {
        // START_WORLD_TICK fires once per server world, so each call handles only the players
        // onLevelTick gets from that one world.
        ServerTickEvents.START_WORLD_TICK.register(PassiveTickHandler::onLevelTick);
    }

    private static void onLevelTick(class_3218 level) {
        // The world's tick count modulo 20 picks the refresh ticks: 0, 20, 40 and so on, so
        // effects are refreshed about once a second at the normal rate of 20 ticks a second.
        boolean refresh = level.method_75260() % EFFECT_INTERVAL == 0;
        for (class_3222 player : level.method_18456()) {
            moveWithFeetAndChest(level, player);
            if (refresh) {
                refreshEffects(level, player);
            }
        }
    }

    /** Effects that follow the player's movement, each tick. */
    private static void moveWithFeetAndChest(class_3218 level, class_3222 player) {
        class_243 motion = player.method_18798();
        // Cloud Walk only acts while the vertical speed is below the cap. At -0.4 it is set to
        // -0.1, while -0.05 is left as it is. The horizontal parts of the motion are kept
        // unchanged.
        if (ModEnchantments.levelWorn(level, player, class_1304.field_6166, ModEnchantments.CLOUD_WALK) > 0
                && motion.field_1351 < CLOUD_FALL_SPEED) {
            // A slow fall builds up no fall distance, so landing does no damage.
            player.method_18800(motion.field_1352, CLOUD_FALL_SPEED, motion.field_1350);
            player.field_6017 = 0;
            // The same flag is set by Updraft below whenever it changes the motion.
            player.field_6037 = true;
        }
        // The motion is read again here rather than taken from motion. If Cloud Walk has already
        // capped the fall at -0.1 this tick, Updraft's -0.5 test then fails and it adds nothing.
        int updraft = ModEnchantments.levelWorn(level, player, class_1304.field_6174, ModEnchantments.UPDRAFT);
        // Falling faster than half a block a tick is slowed by 0.1 per level each tick.
        if (updraft > 0 && player.method_18798().field_1351 < -0.5) {
            // At level 2 a fall of -0.8 becomes -0.6 this tick. The slowing repeats each tick
            // until the speed is no longer below -0.5.
            player.method_18799(player.method_18798().method_1031(0, 0.1 * updraft, 0));
            player.field_6037 = true;
        }

        class_2338 feet = player.method_24515();
        // With frostStep at 0 the loop guard ends the loop at once; without it, the range -1 to 1
        // would still freeze a 3x3 patch for a player lacking the enchantment. Level 1 covers dx
        // and dz from -2 to 2, 25 positions one layer below the feet, and level 2 covers 7x7.
        int frostStep = ModEnchantments.levelWorn(level, player, class_1304.field_6166, ModEnchantments.FROST_STEP);
        // Freezes the water layer under the feet in a square of radius level + 1.
        for (int dx = -frostStep - 1; frostStep > 0 && dx <= frostStep + 1; dx++) {
            for (int dz = -frostStep - 1; dz <= frostStep + 1; dz++) {
                class_2338 below = feet.method_10069(dx, -1, dz);
                if (level.method_8320(below).method_27852(class_2246.field_10382)) {
                    level.method_8501(below, class_2246.field_10295.method_9564());
                }
            }
        }
        // Bloom Step places a block at the player's own position only when that position is air
        // and the block under it matches, so it never replaces anything that is already there.
        if (ModEnchantments.levelWorn(level, player, class_1304.field_6166, ModEnchantments.BLOOM_STEP) > 0
                && level.method_8320(feet.method_10069(0, -1, 0)).method_27852(class_2246.field_10219)
                && level.method_8320(feet).method_26215()) {
            level.method_8501(feet, class_2246.field_10182.method_9564());
        }
        // Uses motion as read at the start of the tick, before Cloud Walk or Updraft changed it.
        // Any movement whose method_37268 value exceeds 1.0E-4 counts.
        if (ModEnchantments.levelWorn(level, player, class_1304.field_6166, ModEnchantments.RAINBOW_TRAIL) > 0
                && motion.method_37268() > 1.0E-4) {
            level.method_65096(class_2398.field_11215, player.method_23317(), player.method_23318() + 0.1,
                    player.method_23321(), 3, 0.2, 0.0, 0.2, 0.0);
            // This effect lasts only EFFECT_INTERVAL ticks and is reapplied on every moving tick,
            // so it ends about a second after the player stops.
            player.method_6092(new class_1293(class_1294.field_5904, EFFECT_INTERVAL, 0, true, false));
        }
    }

    /** Status effects and their removal, once a second. */
    private static void refreshEffects(class_3218 level, class_3222 player) {
        // Each check below reads the level on one slot, and a level of 0 means the enchantment is
        // absent there.
        if (ModEnchantments.levelWorn(level, player, class_1304.field_6169, ModEnchantments.OXYGEN) > 0 && player.method_5799()) {
            give(player, class_1294.field_5923, 0);
        }
        if (ModEnchantments.levelWorn(level, player, class_1304.field_6169, ModEnchantments.GLOW) > 0) {
            // Given directly rather than through give, because it needs NIGHT_VISION_DURATION
            // instead of EFFECT_DURATION.
            player.method_6092(new class_1293(class_1294.field_5925, NIGHT_VISION_DURATION, 0, true, false));
        }
        // Radar reaches 24 blocks at level 1 and 32 at level 2.
        int radar = ModEnchantments.levelWorn(level, player, class_1304.field_6169, ModEnchantments.RADAR);
        // 16 blocks, and 8 more per level.
        if (radar > 0) afflictHostiles(level, player, 16 + 8 * radar, class_1294.field_5912);
        int photosynthesis = ModEnchantments.levelWorn(level, player, class_1304.field_6169, ModEnchantments.PHOTOSYNTHESIS);
        // Half a health point per level each second.
        if (photosynthesis > 0) player.method_6025(0.5f * photosynthesis);

        // Both effects are removed outright on each refresh, so one gained in between lasts at
        // most about a second.
        if (ModEnchantments.levelWorn(level, player, class_1304.field_6174, ModEnchantments.ANTIDOTE) > 0) {
            player.method_6016(class_1294.field_5899);
            player.method_6016(class_1294.field_5920);
        }
        int adrenaline = ModEnchantments.levelWorn(level, player, class_1304.field_6174, ModEnchantments.ADRENALINE);
        // Adrenaline needs health below a third of the maximum; with a maximum of 20 the health
        // must be under 20 / 3. The amplifier is level minus one, so level 1 gives amplifier 0 and
        // level 2 gives amplifier 1.
        if (adrenaline > 0 && player.method_6032() < player.method_6063() / 3) {
            give(player, class_1294.field_5904, adrenaline - 1);
            give(player, class_1294.field_5910, adrenaline - 1);
        }
        if (ModEnchantments.levelWorn(level, player, class_1304.field_6174, ModEnchantments.WARM_BLOOD) > 0) {
            player.method_6016(class_1294.field_5909);
        }
        // Frozen Aura reaches 4 blocks at level 1 and 5 at level 2.
        int frozenAura = ModEnchantments.levelWorn(level, player, class_1304.field_6174, ModEnchantments.FROZEN_AURA);
        // 3 blocks, and one more per level.
        if (frozenAura > 0) afflictHostiles(level, player, 3 + frozenAura, class_1294.field_5909);
        if (ModEnchantments.levelWorn(level, player, class_1304.field_6172, ModEnchantments.GRAVITY_SHIELD) > 0) {
            player.method_6016(class_1294.field_5902);
        }

        if (ModEnchantments.levelWorn(level, player, class_1304.field_6166, ModEnchantments.DOLPHIN_GRACE) > 0 && player.method_5799()) {
            give(player, class_1294.field_5900, 0);
        }
        int leap = ModEnchantments.levelWorn(level, player, class_1304.field_6166, ModEnchantments.LEAP);
        // Leap and Ice Jump grant the same effect, each with level minus one as the amplifier, so
        // level 1 is amplifier 0.
        if (leap > 0) give(player, class_1294.field_5913, leap - 1);
        int iceJump = ModEnchantments.levelWorn(level, player, class_1304.field_6166, ModEnchantments.ICE_JUMP);
        // Ice Jump checks for the same block that Frost Step turns water into, so walking on
        // frozen water satisfies it.
        if (iceJump > 0 && level.method_8320(player.method_24515().method_10069(0, -1, 0)).method_27852(class_2246.field_10295)) {
            give(player, class_1294.field_5913, iceJump - 1);
        }

        // Lapis Hex acts from the bow in either hand.
        int hex = Math.max(ModEnchantments.levelOn(level, player.method_6047(), ModEnchantments.LAPIS_HEX),
                ModEnchantments.levelOn(level, player.method_6079(), ModEnchantments.LAPIS_HEX));
        // 8 blocks, and 4 more per level.
        if (hex > 0) afflictHostiles(level, player, 4 + 4 * hex, class_1294.field_5911);

        // levelOnArmor looks across the armor rather than at one slot. The effect is given on
        // every refresh until lapis lazuli is somewhere in the inventory.
        if (ModEnchantments.levelOnArmor(level, player, ModEnchantments.LAPIS_DEPENDENCY) > 0 && !carriesLapis(player)) {
            give(player, class_1294.field_5911, 0);
        }
        if (ModEnchantments.levelOnArmor(level, player, ModEnchantments.CURSE_OF_HUNGER) > 0) {
            give(player, class_1294.field_5903, 0);
        }
        if (ModEnchantments.levelOnArmor(level, player, ModEnchantments.CURSE_OF_THE_BEACON) > 0) {
            give(player, class_1294.field_5912, 0);
        }
    }

    /**
     * All passive effects pass through here with EFFECT_DURATION, 60 ticks, which is three times
     * the refresh interval. The last two constructor arguments are true and false, unlike the
     * three-argument form that afflictHostiles uses.
     */
    private static void give(class_3222 player, class_6880<class_1291> effect, int amplifier) {
        player.method_6092(new class_1293(effect, EFFECT_DURATION, amplifier, true, false));
    }

    /**
     * The search box is the player's bounds grown by radius on every side, so its reach is a box
     * rather than a sphere, and its corners lie farther than radius. Only entities passing
     * method_5805 are affected, and each gets amplifier 0.
     */
    private static void afflictHostiles(class_3218 level, class_3222 player, double radius, class_6880<class_1291> effect) {
        for (class_1588 hostile : level.method_8390(class_1588.class, player.method_5829().method_1014(radius),
                e -> e.method_5805())) {
            hostile.method_6092(new class_1293(effect, EFFECT_DURATION, 0));
        }
    }

    /**
     * Scans every slot the inventory reports and returns on the first lapis stack found. An empty
     * inventory gives false.
     */
    private static boolean carriesLapis(class_3222 player) {
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_31574(class_1802.field_8759)) return true;
        }
        return false;
    }
}
