/* Stand-in for Minecraft 1.21.11's ZombieEntity. */
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26940() {
        return method_26918().add(class_5134.field_23721, 3);
    }

    protected boolean method_7216() {
        return true;
    }
}
