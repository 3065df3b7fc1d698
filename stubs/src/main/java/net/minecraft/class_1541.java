/* Stand-in for Minecraft 1.21.11's TntEntity: primed TNT that explodes when its fuse runs out. */
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void tick() {
        super.tick();
        if (--fuse <= 0) {
            method_31472();
            world.method_8437(this, method_23317(), method_23318(), method_23321(), 4F, class_1937.class_7867.field_40890);
        }
    }
}
