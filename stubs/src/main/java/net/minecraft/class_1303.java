/* Stand-in for Minecraft 1.21.11's ExperienceOrbEntity: an amount of experience in the world. */
package net.minecraft;

public class class_1303 extends class_1297 {
    private int amount;

    public class_1303(class_1299<? extends class_1303> type, class_1937 world) {
        super(type, world);
    }

    public int getAmount() {
        return amount;
    }

    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        // Spawns a single orb here, unlike Minecraft, which splits the amount over several orbs.
        class_1303 orb = class_1299.EXPERIENCE_ORB.create(world);
        orb.amount = amount;
        orb.setPosition(pos.field_1352, pos.field_1351, pos.field_1350);
        world.method_8649(orb);
    }
}
