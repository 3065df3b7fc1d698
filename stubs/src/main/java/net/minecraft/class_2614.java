/* Stand-in for Minecraft 1.21.11's HopperBlockEntity: five slots filled from the container above. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2614 extends class_2586 implements ListInventory {
    public static final int TRANSFER_COOLDOWN = 8;
    private final List<class_1799> slots = new ArrayList<>(Collections.nCopies(5, class_1799.field_8037));
    private int transferCooldown = -1;

    public class_2614(class_2338 pos, class_2680 state) {
        super(class_2591.field_11888, pos, state);
    }

    /** Counts the cooldown down; when it has run out, pulls one item from the container above. */
    public static void method_31692(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper) {
        hopper.transferCooldown--;
        if (hopper.transferCooldown > 0) {
            return;
        }
        hopper.transferCooldown = 0;
        // This stub only pulls from a container above; Minecraft's hopper also pushes into the
        // container it faces, picks up item entities and stops when powered.
        if (world.method_8321(pos.method_10084()) instanceof class_1263 above && hopper.pull(above)) {
            hopper.transferCooldown = TRANSFER_COOLDOWN;
            hopper.method_5431();
        }
    }

    private boolean pull(class_1263 from) {
        for (int i = 0; i < from.method_5439(); i++) {
            class_1799 offered = from.method_5438(i);
            if (offered.method_7960()) {
                continue;
            }
            for (int slot = 0; slot < slots.size(); slot++) {
                class_1799 held = slots.get(slot);
                if (held.method_7960()) {
                    slots.set(slot, from.method_5434(i, 1));
                    return true;
                }
                if (held.method_31574(offered.method_7909()) && held.method_7947() < held.method_7914()) {
                    from.method_5434(i, 1);
                    held.method_7933(1);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<class_1799> slots() {
        return slots;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }
}
