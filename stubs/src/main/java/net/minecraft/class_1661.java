/* Stand-in for Minecraft 1.21.11's PlayerInventory: 36 main slots (0 is the held one), 4 armour, offhand. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements ListInventory {
    private static final int MAIN = 36;
    private final List<class_1799> slots = new ArrayList<>(Collections.nCopies(MAIN + 5, class_1799.field_8037));

    static int slotOf(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> 0;
            case field_6166 -> MAIN;
            case field_6172 -> MAIN + 1;
            case field_6174 -> MAIN + 2;
            case field_6169 -> MAIN + 3;
            case field_6171 -> MAIN + 4;
        };
    }

    /** Merges into matching stacks, then fills empty main slots; true when all of it went in. */
    public boolean insertStack(class_1799 stack) {
        // Only main slots are tried here, and stacks match by item alone. Minecraft first tries
        // the selected and offhand slots, and also requires equal components before merging.
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int slot = 0; slot < MAIN && !stack.method_7960(); slot++) {
                class_1799 held = slots.get(slot);
                if (pass == 0 && !held.method_7960() && held.method_31574(stack.method_7909()) && !held.method_7986()) {
                    int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
                    held.method_7933(moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && held.method_7960()) {
                    slots.set(slot, stack.method_7971(stack.method_7947()));
                }
            }
        }
        return stack.method_7960();
    }

    /** How many of an item the inventory holds. */
    public int count(class_1792 item) {
        return slots.stream().filter(s -> s.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    @Override
    public void method_5431() {
    }

    @Override
    public List<class_1799> slots() {
        return slots;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }
}
