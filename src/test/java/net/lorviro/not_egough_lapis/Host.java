package net.lorviro.not_egough_lapis;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** The one server every test shares: the mod booted through the loader, its data loaded. */
final class Host {
    /**
     * Built when the class first loads and shared by every test, so tests keep apart by area(),
     * not by a fresh world.
     */
    static final MinecraftServer SERVER = new MinecraftServer(42L);
    static final class_3218 WORLD = SERVER.getOverworld();
    private static int nextArea;

    private Host() {
    }

    /** A corner of the world no other test uses, 1000 blocks from the last. */
    static class_2338 area() {
        // The increment comes first, so the first area is at x = 1000 and x = 0 is never used. A
        // 1000-block gap keeps near() and dropped() from reaching another test's area.
        return new class_2338(1000 * ++nextArea, 64, 0);
    }

    /** An item by id, once the mods are booted. */
    static class_1792 item(net.minecraft.class_2960 id) {
        return net.minecraft.class_7923.field_41178.get(id);
    }

    static class_3222 player(class_2338 at) {
        // The player stands in the middle of the block, not on its corner.
        return SERVER.method_3760().join(WORLD, at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
    }

    static class_1799 enchanted(class_1792 item, class_5321<class_1887> key, int level) {
        return enchant(new class_1799(item), key, level);
    }

    /**
     * Changes and returns the stack it is given, so chained calls add to one stack. A key missing
     * from the registry throws here.
     */
    static class_1799 enchant(class_1799 stack, class_5321<class_1887> key, int level) {
        var entry = SERVER.getRegistryManager().method_30530(class_7924.field_41265).method_46746(key).orElseThrow();
        class_1890.method_57531(stack, builder -> builder.method_57547(entry, level));
        return stack;
    }

    static class_1642 zombie(class_2338 at) {
        return class_1299.ZOMBIE.method_47821(WORLD, at, class_3730.field_16461);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each step is a full server tick, so entities, effects and timers all advance.
            SERVER.tick();
        }
    }
}
