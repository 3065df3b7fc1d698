/*
 * Hooks the server after-damage event and, when a living attacker directly hits a living target
 * with a weapon that ModEnchantments reports as enchanted, applies each enchantment the weapon
 * carries. onAfterDamage filters the event, then wraps applyWeaponEffects in a static reentrancy
 * flag. applyWeaponEffects reads each level through ModEnchantments.levelOn and runs status
 * effects, movement, particles, sounds and extra damage in a fixed order. Extra damage from
 * several enchantments is summed and dealt in one call, and the area helpers pick nearby entities
 * with isHostileTarget. Apart from that flag, the only state touched across calls is the kinetic
 * charge taken from DefenceHandler.
 */
package net.lorviro.not_egough_lapis.enchantment;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;

/** Applies melee weapon enchantment effects after a living attacker's direct hit on a living target. */
public final class MeleeHandler {

    /** Guards against AOE self-recursion while proc'd damage lands on secondary targets. */
    private static boolean reentrant;

    private MeleeHandler() {}

    /**
     * Nothing runs until this is called, and each call adds another listener, so it belongs in
     * one-time setup.
     */
    public static void register() {
        ServerLivingEntityEvents.AFTER_DAMAGE.register(MeleeHandler::onAfterDamage);
    }

    private static void onAfterDamage(class_1309 victim, class_1282 source, float baseDamage,
            float damageTaken, boolean blocked) {
        // Hits that dealt no damage, for example 0 after being blocked, trigger nothing, and
        // nested damage dealt while the flag is set is ignored.
        if (reentrant || damageTaken <= 0f) return;
        // Effects run only when the victim's world is a class_3218, which is the type every level
        // parameter below needs.
        if (!(victim.method_73183() instanceof class_3218 level)) return;
        if (!(source.method_5529() instanceof class_1309 attacker)) return;
        // direct hits only
        if (source.method_5526() != attacker) return;
        // The weapon is read from the attacker after the hit, and unenchanted weapons return
        // before any level lookups.
        class_1799 weapon = attacker.method_6047();
        if (!ModEnchantments.isEnchanted(weapon)) return;

        reentrant = true;
        // The finally clears the flag even if an effect throws; without it, every later hit would
        // be skipped for the rest of the run.
        try {
            applyWeaponEffects(level, attacker, victim, weapon, damageTaken);
        } finally {
            reentrant = false;
        }
    }

    /**
     * Order matters: the bonus is dealt once, after the last effect that adds to it.
     */
    private static void applyWeaponEffects(class_3218 level, class_1309 attacker, class_1309 victim,
            class_1799 weapon, float damageTaken) {
        // Duration grows with level: VENOM 2 gives 60 * 2 = 120.
        int venom = ModEnchantments.levelOn(level, weapon, ModEnchantments.VENOM);
        if (venom > 0) victim.method_6092(new class_1293(class_1294.field_5899, 60 * venom, 0));

        // The amplifier is level minus one, so HEAVY_STRIKE 3 gives amplifier 2 for a fixed 60.
        int heavyStrike = ModEnchantments.levelOn(level, weapon, ModEnchantments.HEAVY_STRIKE);
        if (heavyStrike > 0) victim.method_6092(new class_1293(class_1294.field_5909, 60, heavyStrike - 1));

        int frosty = ModEnchantments.levelOn(level, weapon, ModEnchantments.FROSTY_ASPECT);
        if (frosty > 0) {
            // This is the same effect as HEAVY_STRIKE, but with a fixed amplifier of 1 and a
            // duration of 60 per level.
            victim.method_6092(new class_1293(class_1294.field_5909, 60 * frosty, 1));
            level.method_65096(class_2398.field_28013, victim.method_23317(), victim.method_23318() + 1.0,
                    victim.method_23321(), 12, 0.3, 0.4, 0.3, 0.02);
            level.method_43128(null, victim.method_23317(), victim.method_23318(), victim.method_23321(),
                    class_3417.field_15081, class_3419.field_15248, 0.6f, 1.8f);
        }
        int spark = ModEnchantments.levelOn(level, weapon, ModEnchantments.SPARK);
        // The argument scales at 2 per level, so SPARK 3 passes 6.
        if (spark > 0) victim.method_5639(2.0f * spark);
        int blinding = ModEnchantments.levelOn(level, weapon, ModEnchantments.BLINDING);
        // The roll must fall below 0.2 per level; BLINDING 2 succeeds when the float is under 0.4.
        if (blinding > 0 && level.method_8409().method_43057() < 0.2f * blinding)
            victim.method_6092(new class_1293(class_1294.field_5919, 80, 0));
        int alchemist = ModEnchantments.levelOn(level, weapon, ModEnchantments.ALCHEMIST);
        if (alchemist > 0) {
            // The roll picks one of four effects; the default branch covers the last value, so the
            // switch always yields an effect.
            class_6880<class_1291> random = switch (level.method_8409().method_43048(4)) {
                case 0 -> class_1294.field_5902;
                case 1 -> class_1294.field_5919;
                case 2 -> class_1294.field_5909;
                default -> class_1294.field_5920;
            };
            victim.method_6092(new class_1293(random, 60, 0));
        }
        int bloodlust = ModEnchantments.levelOn(level, weapon, ModEnchantments.BLOODLUST);
        if (bloodlust > 0) {
            // Both effects go through stack, so repeated hits extend what is already there instead
            // of restarting it; BLOODLUST 2 adds 120 to each, with amplifier at least 1.
            stack(attacker, class_1294.field_5904, 60 * bloodlust, bloodlust - 1);
            stack(attacker, class_1294.field_5917, 60 * bloodlust, bloodlust - 1);
        }
        int berserk = ModEnchantments.levelOn(level, weapon, ModEnchantments.BERSERK);
        // This stacks the same effect as BLOODLUST's first call, so with both enchantments the two
        // durations add up within stack's cap.
        if (berserk > 0) stack(attacker, class_1294.field_5904, 80, berserk - 1);
        int vampire = ModEnchantments.levelOn(level, weapon, ModEnchantments.VAMPIRE);
        if (vampire > 0) {
            // The amount is 0.5 per level, so VAMPIRE 4 passes 2.0.
            attacker.method_6025(0.5f * vampire);
            level.method_65096(class_2398.field_11201, attacker.method_23317(), attacker.method_23318() + 1.6,
                    attacker.method_23321(), 1, 0.2, 0.2, 0.2, 0.0);
        }
        int dash = ModEnchantments.levelOn(level, weapon, ModEnchantments.DASH);
        if (dash > 0) {
            class_243 look = attacker.method_5720();
            // This replaces the attacker's velocity. The horizontal parts are the look vector
            // times level times 0.4, and the vertical part is a fixed 0.18; DASH 2 with look x of
            // 1 gives x = 0.8.
            attacker.method_18799(new class_243(look.field_1352 * dash * 0.4, 0.18, look.field_1350 * dash * 0.4));
            // This flag is set right after every velocity change in this class.
            attacker.field_6037 = true;
            level.method_65096(class_2398.field_11204, attacker.method_23317(), attacker.method_23318(),
                    attacker.method_23321(), 8, 0.3, 0.1, 0.3, 0.01);
        }

        // ability procs - bonus damage on top of the hit, plus effect-specific twists
        float bonus = 0f;
        int executioner = ModEnchantments.levelOn(level, weapon, ModEnchantments.EXECUTIONER);
        // The bonus applies only when method_6032 is under a fifth of method_6063; with 3 against
        // 20 it adds 4 per level.
        if (executioner > 0 && victim.method_6032() < victim.method_6063() * 0.2f) bonus += 4f * executioner;
        int equalizer = ModEnchantments.levelOn(level, weapon, ModEnchantments.EQUALIZER);
        // The bonus is half the gap per level: a gap of 20 - 8 = 12 at EQUALIZER 1 adds 6.
        if (equalizer > 0) bonus += (victim.method_6063() - victim.method_6032()) * 0.5f * equalizer;
        // kinetic charge banked by DefenceHandler is spent on this strike
        float banked = DefenceHandler.takeKineticCharge(attacker);
        // Any banked charge is added to the bonus, and the victim is knocked away from the
        // attacker, with the push added to its current velocity.
        if (banked > 0f) {
            bonus += banked;
            class_243 knock = victim.method_73189().method_1020(attacker.method_73189());
            // The squared-length guard skips normalizing a near-zero vector when the two positions
            // coincide.
            if (knock.method_1027() > 1.0e-4) {
                victim.method_18799(victim.method_18798()
                        .method_1019(knock.method_1029().method_1021(0.5).method_1031(0, 0.25, 0)));
                victim.field_6037 = true;
            }
            level.method_43128(null, victim.method_23317(), victim.method_23318(), victim.method_23321(),
                    class_3417.field_15152.comp_349(), class_3419.field_15248, 0.7f, 1.8f);
        }
        int ricochet = ModEnchantments.levelOn(level, weapon, ModEnchantments.RICOCHET);
        // Up to RICOCHET-level nearby targets each take half of the damage dealt by the hit,
        // within a radius of 5.
        if (ricochet > 0) chain(level, attacker, victim, damageTaken * 0.5f, 5, ricochet, class_2398.field_11205);
        int lapisRicochet = ModEnchantments.levelOn(level, weapon, ModEnchantments.LAPIS_RICOCHET);
        // This works like RICOCHET but with a flat 3 damage per target.
        if (lapisRicochet > 0) chain(level, attacker, victim, 3f, 5, lapisRicochet, class_2398.field_11215);
        int gravityPull = ModEnchantments.levelOn(level, weapon, ModEnchantments.GRAVITY_PULL);
        // The radius 6 box includes the victim, whose own pull is near zero at the centre and is
        // skipped inside pullToward.
        if (gravityPull > 0) pullToward(level, attacker, victim.method_73189(), 6, 0.35 * gravityPull, false);
        int vortexStrike = ModEnchantments.levelOn(level, weapon, ModEnchantments.VORTEX_STRIKE);
        if (vortexStrike > 0) {
            // VORTEX_STRIKE pulls harder, 0.5 per level in a radius of 5, and lifts each target.
            pullToward(level, attacker, victim.method_73189(), 5, 0.5 * vortexStrike, true);
            level.method_65096(class_2398.field_11214, victim.method_23317(), victim.method_23318() + 1.0,
                    victim.method_23321(), 30, 0.6, 0.6, 0.6, 0.4);
        }
        int harpoon = ModEnchantments.levelOn(level, weapon, ModEnchantments.HARPOON);
        if (harpoon > 0) {
            class_243 haul = attacker.method_73189().method_1020(victim.method_73189());
            if (haul.method_1027() > 1.0e-4) {
                // Unlike the kinetic knock, this replaces the victim's velocity with 0.5 per level
                // toward the attacker plus 0.2 upward.
                victim.method_18799(haul.method_1029().method_1021(0.5 * harpoon).method_1031(0, 0.2, 0));
                victim.field_6037 = true;
            }
        }
        int javelin = ModEnchantments.levelOn(level, weapon, ModEnchantments.JAVELIN);
        if (javelin > 0) bonus += 2f * javelin;
        int skewer = ModEnchantments.levelOn(level, weapon, ModEnchantments.SKEWER);
        if (skewer > 0) {
            // The point 1.5 blocks past the victim along the attacker-to-victim line is where
            // pierceBehind looks for extra targets, which take 60% of the hit's damage.
            class_243 through = victim.method_73189().method_1020(attacker.method_73189()).method_1029()
                    .method_1021(1.5);
            pierceBehind(level, attacker, victim, through, damageTaken * 0.6f);
        }
        int phalanx = ModEnchantments.levelOn(level, weapon, ModEnchantments.PHALANX);
        // The victim is pushed as well, since it is within 4 of the attacker.
        if (phalanx > 0) pushAwayFrom(level, attacker, 4.0, 0.6 * phalanx);
        int shockwave = ModEnchantments.levelOn(level, weapon, ModEnchantments.SHOCKWAVE);
        if (shockwave > 0) {
            // The victim's box grows by 2 plus the level, so SHOCKWAVE 1 reaches 3 out and deals 2
            // to each other target.
            for (class_1309 e : level.method_8390(class_1309.class,
                    victim.method_5829().method_1014(2.0 + shockwave),
                    e -> e != victim && isHostileTarget(e, attacker))) {
                e.method_64397(level, level.method_48963().method_48831(), 2f * shockwave);
            }
            level.method_65096(class_2398.field_11236, victim.method_23317(), victim.method_23318(),
                    victim.method_23321(), 3, 0.6, 0.1, 0.6, 0.0);
        }
        int pulverize = ModEnchantments.levelOn(level, weapon, ModEnchantments.PULVERIZE);
        // This adds half the attacker's field_6017 per level, capped at 20: 10 at PULVERIZE 2 adds
        // 10, and 50 would add only 20.
        if (pulverize > 0 && attacker.field_6017 > 0) {
            bonus += (float) Math.min(20.0, attacker.field_6017 * 0.5 * pulverize);
        }
        int crater = ModEnchantments.levelOn(level, weapon, ModEnchantments.CRATER);
        if (crater > 0) {
            // Unlike the other area effects, this predicate doesn't exclude the victim, so it is
            // launched too, by 0.5 + 0.2 per level added upward.
            for (class_1309 e : level.method_8390(class_1309.class,
                    victim.method_5829().method_1014(3.0), other -> isHostileTarget(other, attacker))) {
                e.method_18799(e.method_18798().method_1031(0, 0.5 + 0.2 * crater, 0));
                e.field_6037 = true;
            }
        }
        int aftershock = ModEnchantments.levelOn(level, weapon, ModEnchantments.AFTERSHOCK);
        if (aftershock > 0) {
            // The bonus is 0.3 per level of the damage dealt: 10 damage at AFTERSHOCK 2 adds 6.
            bonus += damageTaken * 0.3f * aftershock;
            level.method_65096(class_2398.field_11205, victim.method_23317(), victim.method_23318() + 1.0,
                    victim.method_23321(), 12, 0.3, 0.3, 0.3, 0.2);
        }
        // All bonus sources are summed above and dealt in one call, so the effects below apply
        // only after it lands.
        if (bonus > 0f) {
            victim.method_64397(level, level.method_48963().method_48831(), bonus);
            level.method_65096(class_2398.field_11205, victim.method_23317(), victim.method_23318() + 1.0,
                    victim.method_23321(), 10, 0.3, 0.3, 0.3, 0.1);
        }

        int sunder = ModEnchantments.levelOn(level, weapon, ModEnchantments.SUNDER);
        // The amplifier is level minus one, with a fixed 100 duration.
        if (sunder > 0) victim.method_6092(new class_1293(class_1294.field_5911, 100, sunder - 1));
        int disarm = ModEnchantments.levelOn(level, weapon, ModEnchantments.DISARM);
        // Only class_1308 victims can be disarmed, with a chance of 0.1 per level, and an empty
        // held stack is left alone.
        if (disarm > 0 && victim instanceof class_1308 mob && level.method_8409().method_43057() < 0.1f * disarm) {
            class_1799 held = mob.method_6047();
            if (!held.method_7960()) {
                mob.method_5775(level, held.method_7972());
                mob.method_5673(class_1304.field_6173, class_1799.field_8037);
            }
        }
        int voidStrike = ModEnchantments.levelOn(level, weapon, ModEnchantments.VOID_STRIKE);
        // The chance is 0.05 per level; on success 1.6 is added to the victim's upward velocity.
        if (voidStrike > 0 && level.method_8409().method_43057() < 0.05f * voidStrike) {
            victim.method_18799(victim.method_18798().method_1031(0, 1.6, 0));
            victim.field_6037 = true;
            level.method_43128(null, victim.method_23317(), victim.method_23318(), victim.method_23321(),
                    class_3417.field_14879, class_3419.field_15248, 0.8f, 0.6f);
        }
        int decay = ModEnchantments.levelOn(level, weapon, ModEnchantments.DECAY);
        if (decay > 0) {
            // The area is a unit box at the victim's block, grown by 2 on each side. Its predicate
            // excludes only the attacker, so the victim and allies also get the effect for 80 per
            // level.
            for (class_1309 e : level.method_8390(class_1309.class,
                    new class_238(victim.method_24515()).method_1014(2.0),
                    other -> other != attacker && other.method_5805())) {
                e.method_6092(new class_1293(class_1294.field_5899, 80 * decay, 0));
            }
            level.method_65096(class_2398.field_11234, victim.method_23317(), victim.method_23318() + 0.2,
                    victim.method_23321(), 25, 1.0, 0.1, 1.0, 0.01);
        }
    }

    /**
     * stack extends an existing effect instead of overwriting it: the durations add and the
     * stronger amplifier wins.
     */
    private static void stack(class_1309 entity, class_6880<class_1291> effect, int duration, int amplifier) {
        class_1293 current = entity.method_6112(effect);
        // The total is capped at 1200: 1150 remaining plus 120 gives 1200, not 1270.
        int total = current == null ? duration : Math.min(current.method_5584() + duration, 1200);
        entity.method_6092(new class_1293(effect, total, Math.max(amplifier,
                current == null ? 0 : current.method_5578())));
    }

    private static void chain(class_3218 level, class_1309 attacker, class_1309 victim,
            float damage, double radius, int targets, class_2394 particle) {
        List<class_1309> nearby = level.method_8390(class_1309.class,
                victim.method_5829().method_1014(radius), e -> e != victim && isHostileTarget(e, attacker));
        // Targets are taken in the order the query returns them, and there are fewer hits when
        // fewer entities qualify.
        for (int i = 0; i < Math.min(targets, nearby.size()); i++) {
            class_1309 target = nearby.get(i);
            target.method_64397(level, level.method_48963().method_48831(), damage);
            level.method_65096(particle, target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                    8, 0.3, 0.3, 0.3, 0.05);
        }
    }

    private static void pullToward(class_3218 level, class_1309 attacker, class_243 centre,
            double radius, double strength, boolean lift) {
        // The search is a cube reaching radius out from the centre on each axis, not a sphere.
        for (class_1309 e : level.method_8390(class_1309.class, new class_238(
                centre.method_1023(radius, radius, radius), centre.method_1031(radius, radius, radius)),
                other -> isHostileTarget(other, attacker))) {
            class_243 pull = centre.method_1020(e.method_73189());
            // Entities at the centre are skipped, since a zero vector can't be normalized into a
            // direction.
            if (pull.method_1027() < 1.0e-4) continue;
            class_243 velocity = pull.method_1029().method_1021(strength);
            // The pull is added to each entity's current velocity; when lift is set, it also gets
            // 0.3 upward.
            e.method_18799(e.method_18798().method_1019(lift ? velocity.method_1031(0, 0.3, 0) : velocity));
            e.field_6037 = true;
        }
    }

    private static void pierceBehind(class_3218 level, class_1309 attacker, class_1309 victim,
            class_243 offset, float damage) {
        // The search box is 2 blocks on each side, centred at the victim's position plus the
        // offset.
        class_243 behind = victim.method_73189().method_1019(offset);
        for (class_1309 e : level.method_8390(class_1309.class, new class_238(
                behind.method_1023(1, 1, 1), behind.method_1031(1, 1, 1)),
                other -> other != victim && isHostileTarget(other, attacker))) {
            e.method_64397(level, level.method_48963().method_48831(), damage);
        }
    }

    private static void pushAwayFrom(class_3218 level, class_1309 attacker, double radius, double strength) {
        // Velocity is replaced, not added to, which makes the push outward from the attacker plus
        // 0.2 upward.
        for (class_1309 e : level.method_8390(class_1309.class, attacker.method_5829().method_1014(radius),
                other -> isHostileTarget(other, attacker))) {
            class_243 push = e.method_73189().method_1020(attacker.method_73189());
            if (push.method_1027() > 1.0e-4) {
                e.method_18799(push.method_1029().method_1021(strength).method_1031(0, 0.2, 0));
                e.field_6037 = true;
            }
        }
    }

    /** A living entity other than the owner that is alive and not allied to the owner. */
    static boolean isHostileTarget(class_1297 entity, class_1309 attacker) {
        // This is the filter for every area effect except DECAY. It excludes anything that isn't a
        // class_1309, the attacker itself, anything failing method_5805, and anything for which
        // method_5722 with the attacker is true.
        return entity instanceof class_1309 living && living != attacker && living.method_5805()
                && !living.method_5722(attacker);
    }
}
