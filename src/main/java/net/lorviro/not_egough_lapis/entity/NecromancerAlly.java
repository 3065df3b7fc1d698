package net.lorviro.not_egough_lapis.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Subclass used for necromancer allies; it changes one inherited behaviour and damage immunity.
 */
public class NecromancerAlly extends class_1642 {
    public NecromancerAlly(class_1299<? extends class_1642> type, class_1937 level) {
        super(type, level);
    }

    /** Turns this zombie behaviour off for allies. */
    protected boolean method_7216() {
        return false;
    }

    /** Allies can't be hurt by anything a player causes. */
    @Override
    public boolean method_5679(class_3218 level, class_1282 source) {
        // Only the attacker reported by the source is checked, so damage from a player counts
        // here. Damage with no attacker falls through to the normal rules.
        if (source.method_5529() instanceof class_1657) return true;
        return super.method_5679(level, source);
    }
}
