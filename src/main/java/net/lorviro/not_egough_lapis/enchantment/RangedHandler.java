/*
 * Applies bow enchantment effects through three Fabric server hooks that register installs. The
 * after-damage hook applies instant effects when an arrow shot by a living entity damages a
 * target. The entity-load hook records moving arrows in ARROWS when their shooter holds a bow with
 * an impact enchantment. The per-level tick turns a landed arrow into its impact and advances the
 * vortex and bait entries in ACTIVE. Both static lists are shared by every level, and each tick
 * handles only the entries that belong to the level being ticked.
 */
package net.lorviro.not_egough_lapis.enchantment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5321;

/**
 * Drives the ranged enchantments: on-hit status (withering/floating/weight),
 * a tracked impact (ender swap, web, meteor, vortex, bait) and stray
 * lightning.
 */
public final class RangedHandler {
    /** Arrows shot from a bow with an impact enchantment, awaiting their impact. */
    private static final List<TrackedArrow> ARROWS = new ArrayList<>();

    /** Ongoing vortex pulls and bait decoys. */
    private static final List<TimedEffect> ACTIVE = new ArrayList<>();

    private RangedHandler() {
    }

    /**
     * Each call adds another listener to each event, so calling this twice would make every effect
     * fire twice.
     */
    public static void register() {
        ServerLivingEntityEvents.AFTER_DAMAGE.register(RangedHandler::onArrowHitEntity);
        ServerEntityEvents.ENTITY_LOAD.register(RangedHandler::onEntityLoad);
        ServerTickEvents.START_WORLD_TICK.register(RangedHandler::onLevelTick);
    }

    // -----------------------------------------------------------------
    // On-hit status
    // -----------------------------------------------------------------

    private static void onArrowHitEntity(class_1309 victim, class_1282 source, float baseDamage, float damageTaken, boolean blocked) {
        // Hits that dealt no damage, or that happen outside a server level, produce no effects.
        if (damageTaken <= 0 || !(victim.method_73183() instanceof class_3218 level)) {
            return;
        }
        // The bow is read from the shooter when the hit lands, not when the arrow was fired, so
        // switching held items mid-flight changes or cancels these effects.
        if (!(source.method_5526() instanceof class_1665 arrow) || !(arrow.method_24921() instanceof class_1309 shooter)) {
            return;
        }
        class_1799 bow = findBow(shooter);
        if (!ModEnchantments.isEnchanted(bow)) {
            return;
        }

        // The duration is 60 per level and the amplifier is the level minus one, so level 2 gives
        // duration 120 and amplifier 1, plus 15 particles about one block above the victim's feet.
        int wither = ModEnchantments.levelOn(level, bow, ModEnchantments.WITHER_SHOT);
        if (wither > 0) {
            victim.method_6092(new class_1293(class_1294.field_5920, 60 * wither, wither - 1));
            level.method_65096(class_2398.field_11251, victim.method_23317(), victim.method_23318() + 1.0, victim.method_23321(),
                    15, 0.3, 0.5, 0.3, 0.02);
        }

        // The amplifier stays 0, so the level only lengthens the effect: level 3 gives 120.
        int floating = ModEnchantments.levelOn(level, bow, ModEnchantments.FLOATING_ARROW);
        if (floating > 0) {
            victim.method_6092(new class_1293(class_1294.field_5902, 40 * floating, 0));
        }

        // Adds -1.0 per level to the victim's current vertical velocity, so level 2 shifts it down
        // by 2.0.
        int weight = ModEnchantments.levelOn(level, bow, ModEnchantments.WEIGHT);
        if (weight > 0) {
            victim.method_18799(victim.method_18798().method_1031(0, -1.0 * weight, 0));
            victim.field_6037 = true;
        }

        // Fires when a random float falls below 0.05 per level, so level 3 strikes when the draw
        // is under 0.15.
        int lightning = ModEnchantments.levelOn(level, bow, ModEnchantments.LIGHTNING_STRIKE);
        if (lightning > 0 && level.method_8409().method_43057() < 0.05F * lightning) {
            class_1299.field_6112.method_47821(level, victim.method_24515(), class_3730.field_16461);
        }
    }

    // -----------------------------------------------------------------
    // Arrow flight tracking
    // -----------------------------------------------------------------

    private static void onEntityLoad(class_1297 entity, class_3218 level) {
        // Arrows are picked up when they load into a level, so an arrow only gets an impact effect
        // if its shooter still holds the enchanted bow at that moment. One that loads at rest has
        // landed already, as when its chunk reloads, and is left alone.
        if (!(entity instanceof class_1665 arrow) || !(arrow.method_24921() instanceof class_1309 shooter)
                || arrow.method_18798().method_1027() < 1.0E-4) {
            return;
        }
        class_1799 bow = findBow(shooter);
        if (!ModEnchantments.isEnchanted(bow)) {
            return;
        }
        // Only one impact enchantment is tracked per arrow, and its level is captured now, so
        // later bow changes do not alter a flight already under way.
        class_5321<class_1887> impact = firstImpactEnchantment(level, bow);
        if (impact != null) {
            ARROWS.add(new TrackedArrow(arrow, shooter, impact, ModEnchantments.levelOn(level, bow, impact)));
        }
    }

    /** Enchantments resolved on impact; the first one present on the bow wins. */
    private static class_5321<class_1887> firstImpactEnchantment(class_3218 level, class_1799 bow) {
        // Candidates are tried in array order, so a bow carrying both VORTEX and BAIT gets only
        // the vortex.
        for (class_5321<class_1887> key : impactCandidates()) {
            if (ModEnchantments.levelOn(level, bow, key) > 0) {
                return key;
            }
        }
        return null;
    }

    private static class_5321<class_1887>[] impactCandidates() {
        // A new array is built on each call, and its order sets the priority between impact
        // enchantments.
        return new class_5321[] {
                ModEnchantments.ENDER_ARROW,
                ModEnchantments.VORTEX,
                ModEnchantments.METEOR,
                ModEnchantments.WEB_SHOOTER,
                ModEnchantments.BAIT
        };
    }

    /**
     * Arrows are ticked first, so a vortex or bait created by a landing this tick is already
     * processed in the same tick's pass over ACTIVE.
     */
    private static void onLevelTick(class_3218 level) {
        tickArrows(level);
        tickActiveEffects(level);
    }

    private static void tickArrows(class_3218 level) {
        if (ARROWS.isEmpty()) {
            return;
        }
        Iterator<TrackedArrow> iterator = ARROWS.iterator();
        while (iterator.hasNext()) {
            TrackedArrow tracked = iterator.next();
            // Removed arrows, or arrows whose level is no longer a server level, are dropped
            // without an impact.
            if (tracked.arrow.method_31481() || !(tracked.arrow.method_73183() instanceof class_3218 arrowLevel)) {
                iterator.remove();
                continue;
            }
            // Arrows in other levels stay listed and are handled when their own level ticks.
            if (arrowLevel != level) {
                continue;
            }
            // An arrow that has all but stopped after its first few ticks
            // counts as landed.
            boolean landed = tracked.arrow.field_6012 > 2
                    && tracked.arrow.method_18798().method_1027() < 1.0E-4;
            // After the impact, method_31472 is called on the arrow and the entry is removed, so
            // each tracked arrow triggers at most once.
            if (landed) {
                applyImpact(level, tracked);
                tracked.arrow.method_31472();
                iterator.remove();
            }
        }
    }

    private static void applyImpact(class_3218 level, TrackedArrow tracked) {
        class_243 at = tracked.arrow.method_73189();
        class_2338 pos = tracked.arrow.method_24515();
        // These branches compare keys with ==, which works because the stored key is one of the
        // same ModEnchantments constants returned by impactCandidates.
        if (tracked.enchantment == ModEnchantments.ENDER_ARROW) {
            tracked.shooter.method_5859(at.field_1352, at.field_1351, at.field_1350);
            level.method_8396(null, pos, class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
            level.method_65096(class_2398.field_11214, at.field_1352, at.field_1351, at.field_1350, 40, 0.5, 0.8, 0.5, 0.4);
        } else if (tracked.enchantment == ModEnchantments.WEB_SHOOTER) {
            // The web state is set only when the current state at the arrow's block passes
            // method_26215, so other states at that position are left in place.
            if (level.method_8320(pos).method_26215()) {
                level.method_8501(pos, class_2246.field_10343.method_9564());
            }
        } else if (tracked.enchantment == ModEnchantments.METEOR) {
            // The strength grows by one per level, so level 3 passes 5.0, and the shooter is
            // passed as the causing entity.
            level.method_8437(tracked.shooter, at.field_1352, at.field_1351, at.field_1350, 2.0F + tracked.level,
                    class_1937.class_7867.field_40890);
            level.method_65096(class_2398.field_11239, at.field_1352, at.field_1351 + 0.5, at.field_1350, 20, 0.5, 0.5, 0.5, 0.1);
        } else if (tracked.enchantment == ModEnchantments.VORTEX) {
            // Expires 80 time units per level after the current level time, so level 2 lasts 160,
            // and the shooter is stored as owner so the pull skips them.
            ACTIVE.add(new TimedEffect(TimedEffect.Kind.VORTEX, at, null,
                    level.method_75260() + 80L * tracked.level, tracked.shooter, level));
            level.method_8396(null, pos, class_3417.field_14713, class_3419.field_15248, 0.8F, 0.5F);
        } else if (tracked.enchantment == ModEnchantments.BAIT) {
            class_1531 marker = class_1299.field_6131.method_47821(level, pos, class_3730.field_16461);
            // If the spawn returns null, no decoy is tracked and the bait has no effect.
            if (marker != null) {
                marker.method_5648(true);
                marker.method_5684(true);
                marker.method_5875(true);
                // The decoy lasts 100 per level.
                ACTIVE.add(new TimedEffect(TimedEffect.Kind.BAIT, at, marker,
                        level.method_75260() + 100L * tracked.level, tracked.shooter, level));
            }
        }
    }

    private static void tickActiveEffects(class_3218 level) {
        if (ACTIVE.isEmpty()) {
            return;
        }
        Iterator<TimedEffect> iterator = ACTIVE.iterator();
        while (iterator.hasNext()) {
            TimedEffect effect = iterator.next();
            // Each effect belongs to the level it started in, which alone pulls, retargets and
            // expires it by its own time.
            if (effect.level != level) {
                continue;
            }
            // Expiry is checked before any pull or retargeting, and the bait marker is removed
            // with its entry so it does not outlive the effect.
            if (level.method_75260() >= effect.expiry) {
                if (effect.marker != null) {
                    effect.marker.method_31472();
                }
                iterator.remove();
                continue;
            }
            // Living entities within 6 blocks on each axis of the center, except the owner, get a
            // 0.25 push toward the center added to their velocity on every tick, so the pull
            // builds up over time.
            if (effect.kind == TimedEffect.Kind.VORTEX) {
                for (class_1309 target : level.method_8390(class_1309.class,
                        new class_238(effect.at.method_1023(6, 6, 6), effect.at.method_1031(6, 6, 6)),
                        e -> e != effect.owner && e.method_5805())) {
                    class_243 toCenter = effect.at.method_1020(target.method_73189());
                    // Entities already at the center are skipped, which avoids normalizing a
                    // near-zero vector.
                    if (toCenter.method_1027() > 1.0E-4) {
                        target.method_18799(target.method_18798().method_1019(toCenter.method_1029().method_1021(0.25)));
                        target.field_6037 = true;
                    }
                }
                level.method_65096(class_2398.field_11214, effect.at.field_1352, effect.at.field_1351, effect.at.field_1350,
                        10, 0.3, 0.3, 0.3, 0.6);
            } else if (effect.marker != null) {
                // Make nearby mobs target the invisible decoy.
                for (class_1308 mob : level.method_8390(class_1308.class,
                        new class_238(effect.at.method_1023(20, 10, 20), effect.at.method_1031(20, 10, 20)),
                        m -> m.method_5805())) {
                    // Every live mob within 20 blocks horizontally and 10 vertically is retargeted
                    // on every tick, overriding whatever target it had until the effect expires.
                    mob.method_5980(effect.marker);
                }
            }
        }
    }

    /**
     * Falls back to the off-hand item whenever the main-hand item is not enchanted, even if the
     * off-hand item is not enchanted either; callers check isEnchanted again on the result.
     */
    private static class_1799 findBow(class_1309 shooter) {
        class_1799 main = shooter.method_6047();
        return ModEnchantments.isEnchanted(main) ? main : shooter.method_6079();
    }

    /**
     * The level field is the impact enchantment's level as read when the arrow loaded.
     */
    private record TrackedArrow(class_1665 arrow, class_1309 shooter, class_5321<class_1887> enchantment, int level) {
    }

    /**
     * marker is null for VORTEX entries, and level ties each entry to the one level whose tick may
     * advance or expire it.
     */
    private record TimedEffect(Kind kind, class_243 at, class_1531 marker, long expiry, class_1309 owner, class_3218 level) {
        enum Kind { VORTEX, BAIT }
    }
}
