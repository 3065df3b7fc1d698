/* Stand-in for Minecraft 1.21.11's ItemEntity: a stack lying in the world. */
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
        setPosition(x, y, z);
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !stack.method_7960();
    }
}
