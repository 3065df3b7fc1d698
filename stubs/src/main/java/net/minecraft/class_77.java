/* Stand-in for Minecraft 1.21.11's ItemEntry: one stack of an item. */
package net.minecraft;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, int weight) {
        super(weight);
        this.item = item;
    }

    public static class_85.class_86 method_411(class_1935 item) {
        return new class_85.class_86() {
            @Override
            public class_79 build() {
                return new class_77(item.method_8389(), weight);
            }
        };
    }

    @Override
    public class_1799 create(class_5819 random) {
        // One plain stack; the game applies the entry's functions.
        return new class_1799(item);
    }
}
