/* Stand-in for Minecraft 1.21.11's LightningEntity: strikes living entities nearby once, then goes. */
package net.minecraft;

public class class_1538 extends class_1297 {
    private class_3222 channeler;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    public void method_6961(class_3222 channeler) {
        this.channeler = channeler;
    }

    @Override
    public void tick() {
        super.tick();
        if (field_6012 == 1) {
            class_3218 serverWorld = (class_3218) world;
            // Spares the channeler and skips non-living entities, both of which Minecraft's
            // lightning strikes.
            for (class_1309 hit : world.method_8390(class_1309.class, method_5829().method_1014(3), e -> e != channeler)) {
                hit.method_64397(serverWorld, serverWorld.method_48963().lightning(this), 5F);
                hit.method_5639(8F);
            }
        } else if (field_6012 > 2) {
            method_31472();
        }
    }
}
