package net.lorviro.not_egough_lapis.enchantment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_8103;

/**
 * Damage-side enchantment effects. The allow hook may cancel or replace a hit, and the after hook
 * reacts to damage already taken. All state here is static and shared by every server level.
 */
public final class DefenceHandler {
    /** Set while this handler deals damage itself, so that damage does not run the defences again. */
    private static boolean reentrant;

    private DefenceHandler() {
    }

    public static void register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(DefenceHandler::onAllowDamage);
        ServerLivingEntityEvents.AFTER_DAMAGE.register(DefenceHandler::onAfterDamage);
        // Phoenix waits for the death check, so it judges the hit after every reduction it got.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) ->
                !(entity.method_73183() instanceof class_3218 level) || !savedByPhoenix(level, entity, source, amount));
    }

    private static boolean onAllowDamage(class_1309 entity, class_1282 source, float amount) {
        // Runs only on server levels. While the handler deals damage itself, every hit is allowed
        // unchanged, so its own damage never passes through the defences again.
        if (reentrant || !(entity.method_73183() instanceof class_3218 level)) {
            return true;
        }
        // Damage with this tag is always let through, before any enchantment can cancel it.
        if (source.method_48789(class_8103.field_42242)) {
            return true;
        }
        if (source.method_48789(class_8103.field_42246) && ModEnchantments.levelOnArmor(level, entity, ModEnchantments.CHARCOAL) > 0) {
            return false;
        }
        if (source.method_48789(class_8103.field_42250) && ModEnchantments.levelOnArmor(level, entity, ModEnchantments.ANTI_PHYSICS) > 0) {
            return false;
        }
        // The order matters: immunities first, then the shield deflect, then the mace reduction.
        // Phoenix comes at the death check, so it sees only hits that none of these cancelled.
        if (deflectArrowWithShield(level, entity, source)) {
            return false;
        }
        if (reduceMaceBlow(level, entity, source, amount)) {
            return false;
        }
        return true;
    }

    /**
     * Cancels the original hit and deals a reduced copy of it in its place. It returns true once
     * the helmet enchantment is present, even if the reduced amount is zero.
     */
    private static boolean reduceMaceBlow(class_3218 level, class_1309 entity, class_1282 source, float amount) {
        if (!(source.method_5529() instanceof class_1309 attacker)
                || !attacker.method_6047().method_31574(class_1802.field_49814)) {
            return false;
        }
        int peller = ModEnchantments.levelWorn(level, entity, class_1304.field_6169, ModEnchantments.PELLER);
        if (peller <= 0) {
            return false;
        }
        // 20% off for the first level, another 20% for each one after — topping out at total immunity.
        float reduced = amount * Math.max(0F, 1F - peller * 0.2F);
        // The flag makes the replacement hit skip this allow hook, which would otherwise reduce it
        // again. It also skips the after hook, so no retaliation or curses follow from that hit.
        reentrant = true;
        try {
            if (reduced > 0F) {
                entity.method_64397(level, source, reduced);
            }
        } finally {
            reentrant = false;
        }
        entity.method_6118(class_1304.field_6169).method_7970(1, entity, class_1304.field_6169);
        level.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_14833, class_3419.field_15248, 0.5F, 1.6F);
        return true;
    }

    /**
     * Triggers only when the hit has brought health to zero or below, and only when the chestplate
     * itself carries Phoenix.
     */
    private static boolean savedByPhoenix(class_3218 level, class_1309 entity, class_1282 source, float amount) {
        if (entity.method_6032() > 0F) {
            return false;
        }
        class_1799 chest = entity.method_6118(class_1304.field_6174);
        if (ModEnchantments.levelOn(level, chest, ModEnchantments.PHOENIX) <= 0) {
            return false;
        }
        // Sets health to half of maximum health, rather than adding to current health.
        entity.method_6033(entity.method_6063() * 0.5F);
        entity.method_6092(new class_1293(class_1294.field_5924, 200, 1));
        entity.method_6092(new class_1293(class_1294.field_5918, 300, 0));
        entity.method_5646();
        // Damages the chestplate by its full maximum durability, which consumes it, so Phoenix
        // saves its wearer once per chestplate.
        chest.method_7970(chest.method_7936(), entity, class_1304.field_6174);
        level.method_65096(class_2398.field_11240, entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 60, 0.6, 0.8, 0.6, 0.25);
        level.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_14970, class_3419.field_15248, 1F, 0.8F);
        return true;
    }

    /** Held shield (either hand) with Ricochet deflects the arrow back at its shooter. */
    private static boolean deflectArrowWithShield(class_3218 level, class_1309 entity, class_1282 source) {
        // The entity must be actively blocking and the direct source must be an arrow.
        if (!entity.method_6039() || !(source.method_5526() instanceof class_1665 arrow)) {
            return false;
        }
        // Blocking works with a shield in either hand, so check whichever hand actually holds one.
        class_1799 shield = entity.method_6079().method_31574(class_1802.field_8255) ? entity.method_6079() : entity.method_6047();
        if (!shield.method_31574(class_1802.field_8255) || ModEnchantments.levelOn(level, shield, ModEnchantments.RICOCHET_SHIELD) <= 0) {
            return false;
        }
        // Fly back at whoever fired it if there is a shooter, otherwise straight back the way it came.
        class_1297 shooter = arrow.method_24921();
        class_243 back = shooter == null
                ? arrow.method_18798().method_22882()
                : shooter.method_73189().method_1031(0, 1, 0).method_1020(arrow.method_73189());
        // A near-zero direction, such as an arrow at rest or a shooter standing at the arrow's
        // position, cannot be normalised. In that case the hit goes ahead as normal.
        if (back.method_1027() < 1.0E-4) {
            return false;
        }
        // The arrow returns at three times its incoming speed. Because the blocker becomes the new
        // owner, any later hit is credited to the blocker.
        arrow.method_18799(back.method_1029().method_1021(arrow.method_18798().method_1033() * 3.0));
        arrow.method_7432(entity);
        arrow.field_6037 = true;
        level.method_60511(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_15150, class_3419.field_15248, 1F, 1.8F);
        return true;
    }

    private static void onAfterDamage(class_1309 entity, class_1282 source, float base, float taken, boolean blocked) {
        // Ignores fully absorbed hits. The flag is held for all reactions, so the thorns,
        // vengeance, gravity and mirror damage dealt inside never trigger this hook again.
        if (reentrant || taken <= 0F || !(entity.method_73183() instanceof class_3218 level)) {
            return;
        }
        reentrant = true;
        try {
            retaliate(level, entity, source, taken);
            absorbAndCushion(level, entity, source, taken);
        } finally {
            reentrant = false;
        }
    }

    /**
     * Thorns and vengeance need a living attacker other than the victim.
     */
    private static void retaliate(class_3218 level, class_1309 entity, class_1282 source, float taken) {
        if (!(source.method_5529() instanceof class_1309 attacker) || attacker == entity) {
            return;
        }
        // Light thorns: a flat 2 damage back at any attacker.
        int thorns = ModEnchantments.levelOnArmor(level, entity, ModEnchantments.THORNS_LIGHT);
        if (thorns > 0) {
            attacker.method_64397(level, level.method_48963().method_48818(entity), 2F);
        }

        int vengeance = ModEnchantments.levelWorn(level, entity, class_1304.field_6174, ModEnchantments.VENGEANCE);
        // The chance is 15% per level, for example 45% at level 3. Level 7 or higher always
        // triggers. The full damage taken is reflected.
        if (vengeance > 0 && level.method_8409().method_43057() < 0.15F * vengeance) {
            attacker.method_64397(level, level.method_48963().method_48831(), taken);
            level.method_65096(class_2398.field_11231, attacker.method_23317(), attacker.method_23318() + 1.5, attacker.method_23321(), 5, 0.3, 0.3, 0.3, 0.0);
        }

        int staticCharge = ModEnchantments.levelWorn(level, entity, class_1304.field_6174, ModEnchantments.STATIC_CHARGE);
        // The chance is 25% per level, so level 4 or higher always strikes. The bolt is spawned at
        // the attacker and credited to the victim only when the victim is a server player.
        if (staticCharge > 0 && level.method_8409().method_43057() < 0.25F * staticCharge) {
            class_1538 bolt = class_1299.field_6112.method_47821(level, attacker.method_24515(), class_3730.field_16461);
            if (bolt != null && entity instanceof class_3222 player) {
                bolt.method_6961(player);
            }
        }
    }

    private static void absorbAndCushion(class_3218 level, class_1309 entity, class_1282 source, float taken) {
        // Kinetic Absorption: store the damage taken from arrows as charge.
        if (source.method_5526() instanceof class_1665) {
            int absorption = ModEnchantments.levelWorn(level, entity, class_1304.field_6174, ModEnchantments.KINETIC_ABSORPTION);
            if (absorption > 0) {
                // The charge keeps adding up, keyed by UUID, until takeKineticCharge removes it.
                // An entity that never spends its charge keeps its entry.
                KINETIC_CHARGE.merge(entity.method_5667(), taken, Float::sum);
                level.method_65096(class_2398.field_29644, entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 10, 0.3, 0.4, 0.3, 0.05);
            }
        }

        // Nether Shield: a short pair of effects after this kind of damage.
        if (source.method_48789(class_8103.field_42246)
                && ModEnchantments.levelOnArmor(level, entity, ModEnchantments.NETHER_SHIELD) > 0) {
            entity.method_6092(new class_1293(class_1294.field_5904, 100, 0));
            entity.method_6092(new class_1293(class_1294.field_5910, 100, 0));
        }

        // Sonic Boom: a hard hit of this kind hurts and pushes away everything nearby.
        if (source.method_48789(class_8103.field_42250)) {
            int sonic = ModEnchantments.levelWorn(level, entity, class_1304.field_6166, ModEnchantments.SONIC_BOOM);
            // Only hits dealing more than 3 damage trigger this. The radius is 3 + level blocks
            // around the wearer's bounding box.
            if (sonic > 0 && taken > 3F) {
                double range = 3 + sonic;
                List<class_1309> nearby = level.method_8390(class_1309.class,
                        entity.method_5829().method_1014(range), e -> e != entity && e.method_5805());
                for (class_1309 hit : nearby) {
                    hit.method_64397(level, level.method_48963().method_48831(), 2F * sonic);
                    class_243 push = hit.method_73189().method_1020(entity.method_73189());
                    // An entity standing at the exact same position gets damage but no push,
                    // because a zero vector cannot be normalised.
                    if (push.method_1027() > 1.0E-4) {
                        hit.method_18799(push.method_1029().method_1021(0.6 * sonic).method_1031(0, 0.35, 0));
                        hit.field_6037 = true;
                    }
                }
                level.method_65096(class_2398.field_38908, entity.method_23317(), entity.method_23318(), entity.method_23321(), 1, 0, 0, 0, 0);
                level.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_38830, class_3419.field_15248, 0.8F, 1.4F);
            }
        }

        // Kinetic Dampener: blunt horizontal knockback and bounce upward instead.
        int dampener = ModEnchantments.levelWorn(level, entity, class_1304.field_6172, ModEnchantments.KINETIC_DAMPENER);
        if (dampener > 0) {
            class_243 motion = entity.method_18798();
            // Vertical motion is replaced, not scaled: level 1 sets it to 0.5.
            entity.method_18800(motion.field_1352 * 0.2, 0.4 + 0.1 * dampener, motion.field_1350 * 0.2);
            entity.field_6037 = true;
        }

        // Heavy Feet: anchors against knockback.
        int heavyFeet = ModEnchantments.levelWorn(level, entity, class_1304.field_6166, ModEnchantments.HEAVY_FEET);
        // This runs after Dampener. With both worn, horizontal motion ends at 2% and the
        // Dampener's upward motion is kept.
        if (heavyFeet > 0) {
            class_243 motion = entity.method_18798();
            entity.method_18800(motion.field_1352 * 0.1, motion.field_1351, motion.field_1350 * 0.1);
            entity.field_6037 = true;
        }

        // Second Skin: every hit repairs the enchanted armor pieces a little.
        for (class_1304 slot : ModEnchantments.ARMOR_SLOTS) {
            class_1799 piece = entity.method_6118(slot);
            int secondSkin = ModEnchantments.levelOn(level, piece, ModEnchantments.SECOND_SKIN);
            if (secondSkin > 0 && piece.method_7986()) {
                // Repairs the item by its enchantment level for each hit, never going below zero
                // damage.
                piece.method_7974(Math.max(0, piece.method_7919() - secondSkin));
            }
        }

        // Mirror Plate: returns part of the arrow damage to the shooter.
        if (source.method_5526() instanceof class_1665 && source.method_5529() instanceof class_1309 shooter
                && shooter != entity) {
            int mirror = ModEnchantments.levelWorn(level, entity, class_1304.field_6174, ModEnchantments.MIRROR_PLATE);
            if (mirror > 0) {
                // For example, 5 damage taken at level 2 returns 4.
                shooter.method_64397(level, level.method_48963().method_48831(), taken * 0.4F * mirror);
                level.method_65096(class_2398.field_11215, entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 10, 0.3, 0.3, 0.3, 0.1);
            }
        }

        applyCurses(level, entity, source, taken);
    }

    /**
     * Curses run last, after all beneficial reactions, and still inside the reentrant guard.
     */
    private static void applyCurses(class_3218 level, class_1309 entity, class_1282 source, float taken) {
        // Curse of Fragility: worn armor degrades faster under every hit.
        for (class_1304 slot : ModEnchantments.ARMOR_SLOTS) {
            class_1799 piece = entity.method_6118(slot);
            if (ModEnchantments.levelOn(level, piece, ModEnchantments.CURSE_OF_FRAGILITY) > 0) {
                // Wear is the damage taken rounded up, with a minimum of 1. For example, 2.1
                // damage costs 3 durability.
                piece.method_7970(Math.max(1, class_3532.method_15386(taken)), entity, slot);
            }
        }

        // Curse of Gravity: this kind of damage hits again, multiplied by the curse level.
        if (source.method_48789(class_8103.field_42250)) {
            int gravity = ModEnchantments.levelWorn(level, entity, class_1304.field_6166, ModEnchantments.CURSE_OF_GRAVITY);
            if (gravity > 0) {
                // The victim takes the damage again, multiplied by the level. Because of the
                // guard, this extra hit does not trigger the after hook again.
                entity.method_64397(level, level.method_48963().method_48827(), taken * gravity);
            }
        }

        // Curse of Butterfingers: the grip loosens under pressure.
        class_1799 held = entity.method_6047();
        if (ModEnchantments.levelOn(level, held, ModEnchantments.CURSE_OF_BUTTERFINGERS) > 0
                && level.method_8409().method_43057() < 0.25F) {
            // The copy is made before the hand is cleared, because clearing it would leave nothing
            // to drop.
            class_1799 dropped = held.method_7972();
            entity.method_5673(class_1304.field_6173, class_1799.field_8037);
            entity.method_5775(level, dropped);
        }
    }

    /** Absorbed kinetic charge per entity. */
    private static final Map<UUID, Float> KINETIC_CHARGE = new HashMap<>();

    /** Removes and returns the charge an entity has built up. */
    static float takeKineticCharge(class_1309 entity) {
        Float charge = KINETIC_CHARGE.remove(entity.method_5667());
        return charge == null ? 0F : charge;
    }
}
