/*
 * Stand-in for the game's server launcher: boots the mods, starts a world with one player, places a
 * Lapis Generator by the player, ticks, collects what it made, prints what happened, and stops.
 */
package net.minecraft.server;

import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200;
        MinecraftServer server = new MinecraftServer(0L);
        class_3218 world = server.getOverworld();
        class_3222 player = server.method_3760().join(world, 0.5, 64, 0.5);
        class_2338 pos = new class_2338(2, 64, 0);
        class_2248 generator = class_7923.field_41175.get(class_2960.method_60655("not_egough_lapis", "lapis_generator"));
        world.method_8501(pos, generator.method_9564());
        System.out.println("Placed " + generator + " at " + pos + " next to the player.");
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        class_1269 result = world.method_8320(pos).onUse(world, player, new class_3965(pos));
        System.out.println("After " + ticks + " ticks the player used it (" + result.name() + ") and holds "
                + player.method_31548().count(class_1802.field_8759) + " lapis lazuli.");
        System.out.println("Server stopped.");
    }
}
