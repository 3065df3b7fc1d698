/* Stand-in for Minecraft 1.21.11's ItemScatterer. */
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    /** Drops each stack of the inventory as an item entity at the block. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960()) {
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5, stack.method_7972()));
            }
        }
    }
}
