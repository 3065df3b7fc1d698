/* Stand-in for Minecraft 1.21.11's ZombieEntityRenderer. */
package net.minecraft;

public class class_3886 extends class_927<class_1642, class_10017, class_630> {
    public class_3886(class_5617.class_5618 context) {
        // An empty model part; the game bakes zombie models here.
        super(context, new class_630(), 0.5F);
    }

    @Override
    public class_10017 method_55269() {
        return method_62584();
    }

    public class_10086 method_62584() {
        return new class_10086();
    }

    @Override
    public class_2960 method_3885(class_10017 state) {
        return method_4163((class_10086) state);
    }

    public class_2960 method_4163(class_10086 state) {
        return class_2960.method_60655("minecraft", "textures/entity/zombie/zombie.png");
    }
}
