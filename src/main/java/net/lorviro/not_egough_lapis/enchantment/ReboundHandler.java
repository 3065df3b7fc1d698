package net.lorviro.not_egough_lapis.enchantment;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_8103;

/**
 * Rebound: a blow that would leave the wearer at or below the trigger health
 * is cancelled. The wearer is healed to full, given a short regeneration
 * burst and pushed away from the attacker, and the chestplate takes a large
 * durability cost instead.
 */
public final class ReboundHandler {
    /** Only hits that would leave the holder at or under this raw health are intercepted. */
    private static final float TRIGGER_HEALTH = 4.0F;
    private static final int REGENERATION_DURATION = 100;
    /** Regeneration II. */
    private static final int REGENERATION_AMPLIFIER = 1;
    private static final int MIN_DURABILITY_COST = 20;
    private static final double PUSH_STRENGTH = 1.2;
    private static final double PUSH_LIFT = 0.4;

    private ReboundHandler() {
    }

    public static void register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(ReboundHandler::onAllowDamage);
    }

    private static boolean onAllowDamage(class_1309 entity, class_1282 source, float amount) {
        if (!(entity.method_73183() instanceof class_3218 level)) {
            return true;
        }
        // Damage carrying this tag is never intercepted.
        if (source.method_48789(class_8103.field_42242)) {
            return true;
        }
        // Compares raw health after the hit with the threshold, before armor or other reductions
        // are applied to the amount.
        if (entity.method_6032() - amount > TRIGGER_HEALTH) {
            return true;
        }

        class_1799 chest = entity.method_6118(class_1304.field_6174);
        if (ModEnchantments.levelOn(level, chest, ModEnchantments.REBOUND) <= 0) {
            return true;
        }

        // Full heal happens before returning false, so the blow itself is cancelled and never
        // lands.
        entity.method_6033(entity.method_6063());
        entity.method_6092(new class_1293(class_1294.field_5924,
                REGENERATION_DURATION, REGENERATION_AMPLIFIER));
        // Cost is four times the damage rounded up, at least 20: a 3 damage hit costs 20, a 10
        // damage hit costs 40.
        chest.method_7970(Math.max(MIN_DURABILITY_COST, class_3532.method_15386(amount * 4.0F)),
                entity, class_1304.field_6174);

        pushAwayFrom(entity, source);

        level.method_65096(class_2398.field_11220, entity.method_23317(), entity.method_23318() + 1.0,
                entity.method_23321(), 40, 0.5, 0.6, 0.5, 0.3);
        level.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_14931, class_3419.field_15248, 1.0F, 1.2F);
        // Returning false cancels the damage event entirely.
        return false;
    }

    /** Knocks the holder away from the attacker, with a little lift. */
    private static void pushAwayFrom(class_1309 entity, class_1282 source) {
        class_1297 attacker = source.method_5529();
        // Damage with no attacking entity, such as falling, heals without any push.
        if (attacker == null) {
            return;
        }
        class_243 away = entity.method_73189().method_1020(attacker.method_73189());
        // When attacker and holder share a position there is no direction to push, so the push is
        // skipped.
        if (away.method_37268() < 1.0E-4) {
            return;
        }
        // Horizontal and vertical push of strength 1.2 along the away direction, plus 0.4 extra
        // lift.
        entity.method_18799(away.method_1029().method_1021(PUSH_STRENGTH).method_1031(0, PUSH_LIFT, 0));
        entity.field_6037 = true;
    }
}
