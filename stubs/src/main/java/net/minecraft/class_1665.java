/*
 * Stand-in for Minecraft 1.21.11's PersistentProjectileEntity (an arrow): flies by its velocity, slows and
 * falls, hits the first living entity in its way, and comes to rest in a block.
 */
package net.minecraft;

import java.util.List;

public class class_1665 extends class_1297 {
    private class_1297 owner;
    private boolean inGround;

    public class_1665(class_1937 world, class_1297 owner) {
        super(class_1299.ARROW, world);
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return owner;
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    @Override
    public void tick() {
        super.tick();
        if (inGround || method_31481()) {
            return;
        }
        class_243 next = method_73189().method_1019(method_18798());
        class_238 path = new class_238(method_73189(), next).method_1014(0.3);
        class_3218 serverWorld = (class_3218) world;
        // Unlike Minecraft's ray trace, this takes the first living entity in spawn order inside a
        // box widened by 0.3, not the nearest one. It also tests entities before blocks, and only
        // the block at the end point.
        List<class_1309> hit = world.method_8390(class_1309.class, path, e -> e != owner && e.method_5805());
        if (!hit.isEmpty()) {
            float damage = (float) Math.ceil(2.0 * method_18798().method_1033());
            hit.get(0).method_64397(serverWorld, serverWorld.method_48963().arrow(this, owner), damage);
            method_31472();
            return;
        }
        if (!world.method_8320(class_2338.ofFloored(next.field_1352, next.field_1351, next.field_1350)).method_26215()) {
            inGround = true;
            method_18799(class_243.ZERO);
            return;
        }
        setPosition(next.field_1352, next.field_1351, next.field_1350);
        method_18799(method_18798().method_1021(0.99).method_1031(0, -0.05, 0));
    }
}
