/* Stand-in for Minecraft 1.21.11's LivingEntity: health, equipment, status effects, damage and death. */
package net.minecraft;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final float maxHealth;
    private float health;
    private boolean blocking;
    private boolean dead;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        maxHealth = (float) class_5132.of(type).get(class_5134.MAX_HEALTH);
        health = maxHealth;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0F, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return maxHealth;
    }

    public void method_6025(float amount) {
        if (health > 0) {
            method_6033(health + amount);
        }
    }

    public class_1799 method_6118(class_1304 slot) {
        class_1799 stack = equipment.getOrDefault(slot, class_1799.field_8037);
        return stack.method_7960() ? class_1799.field_8037 : stack;
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public boolean method_6039() {
        return blocking;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    /** Adds an effect; an existing one is replaced by a higher amplifier, or the same one lasting longer. */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = effects.get(effect.getEffectType());
        if (current != null && (effect.method_5578() < current.method_5578()
                || effect.method_5578() == current.method_5578() && effect.method_5584() <= current.method_5584())) {
            return false;
        }
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public boolean method_5679(class_3218 world, class_1282 source) {
        return method_31481() || invulnerable && !source.method_48789(class_8103.field_42242)
                || source.method_48789(class_8103.field_42246) && method_6059(class_1294.field_5918);
    }

    /** A hit: the damage events, the health lost, and death at zero health. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Each accepted hit lands in full here; Minecraft limits hits during the invulnerability
        // window after a hit.
        if (method_5679(world, source) || dead || amount <= 0
                || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        // Only Resistance reduces the hit here; Minecraft also applies armor, enchantments and
        // shield blocking.
        if (method_6059(class_1294.field_5907)) {
            amount *= Math.max(0F, 1F - 0.2F * (method_6112(class_1294.field_5907).method_5578() + 1));
        }
        method_6033(health - amount);
        if (health <= 0 && !dead && allowDeath(source, amount)) {
            onDeath(world, source);
        }
        if (!dead) {
            ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        }
        return true;
    }

    /** An entity about to die asks ALLOW_DEATH; a veto that heals no one leaves it at one health. */
    protected boolean allowDeath(class_1282 source, float amount) {
        if (ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
            return true;
        }
        method_6033(Math.max(health, 1F));
        return false;
    }

    /**
     * Removes the entity at once with no loot or experience; Minecraft removes it after a death
     * animation.
     */
    protected void onDeath(class_3218 world, class_1282 source) {
        dead = true;
        method_31472();
        if (source.method_5529() != null) {
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker()
                    .afterKilledOtherEntity(world, source.method_5529(), this, source);
        }
    }

    @Override
    public boolean method_5805() {
        return !dead && health > 0 && super.method_5805();
    }

    /** Effects count down and run out; Regeneration heals. */
    @Override
    public void tick() {
        super.tick();
        // Only Regeneration acts here; Poison, Wither and other effects just count down, though
        // Minecraft's deal damage.
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            class_1293 effect = it.next();
            // Timed by the entity's age here; Minecraft times Regeneration by the effect's
            // remaining duration.
            if (effect.getEffectType() == class_1294.field_5924 && field_6012 % Math.max(1, 50 >> effect.method_5578()) == 0) {
                method_6025(1F);
            }
            if (!effect.tick()) {
                it.remove();
            }
        }
    }
}
