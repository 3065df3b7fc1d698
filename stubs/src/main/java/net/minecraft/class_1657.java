/* Stand-in for Minecraft 1.21.11's PlayerEntity: inventory-backed equipment, experience, messages, attacks. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723();
    public int field_7495;
    private final List<class_2561> messages = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        class_1799 stack = inventory.method_5438(class_1661.slotOf(slot));
        return stack.method_7960() ? class_1799.field_8037 : stack;
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.method_5447(class_1661.slotOf(slot), stack);
    }

    public void method_7255(int experience) {
        // Only sums points; Minecraft also updates levels and the progress bar.
        field_7495 += experience;
    }

    /** Puts the stack in the inventory; what does not fit stays in the stack. */
    public boolean method_7270(class_1799 stack) {
        return inventory.insertStack(stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return method_5775((class_3218) world, stack);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public List<class_2561> getMessages() {
        return messages;
    }

    /** A melee attack with the main hand: base damage plus the weapon's attack damage, then wear. */
    public void attack(class_1309 target) {
        class_1799 weapon = method_6047();
        class_9285 modifiers = weapon.method_58694(class_9334.ATTRIBUTE_MODIFIERS);
        // Ignores attack cooldown, critical hits and enchantments, which Minecraft's player attack
        // applies.
        float damage = 1F + (modifiers == null ? 0F : (float) modifiers.value(class_5134.field_23721));
        class_3218 serverWorld = (class_3218) world;
        if (target.method_64397(serverWorld, serverWorld.method_48963().playerAttack(this), damage)) {
            weapon.method_7970(1, this, class_1304.field_6173);
        }
    }

    @Override
    protected void onDeath(class_3218 world, class_1282 source) {
        // Drops the whole inventory regardless of the keepInventory game rule, which Minecraft
        // checks.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            method_5775(world, inventory.method_5441(slot));
        }
        super.onDeath(world, source);
    }
}
