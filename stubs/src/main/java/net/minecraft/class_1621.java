/* Stand-in for Minecraft 1.21.11's SlimeEntity: a mob with a size. */
package net.minecraft;

public class class_1621 extends class_1308 {
    private int size = 1;

    public class_1621(class_1299<? extends class_1621> type, class_1937 world) {
        super(type, world);
    }

    public void method_7161(int size, boolean heal) {
        // Max health stays fixed here, unlike Minecraft, which sets it to the size squared.
        this.size = size;
        if (heal) {
            method_6033(method_6063());
        }
    }
}
