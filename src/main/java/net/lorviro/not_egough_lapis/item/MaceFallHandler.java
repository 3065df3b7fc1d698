/*
 * At the start of every server level tick, each player in that level who has effect
 * class_1294.field_5906 and whose method_6047 stack is in tag class_3489.field_50109 has that
 * effect removed. Players meeting only one of the two conditions are left alone. register must be
 * called once at startup, and each extra call attaches another listener.
 */
package net.lorviro.not_egough_lapis.item;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1294;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;

/** Removes slow falling from players holding a mace-type item in the main hand. */
public final class MaceFallHandler {
    private MaceFallHandler() {
    }

    public static void register() {
        ServerTickEvents.START_WORLD_TICK.register(MaceFallHandler::onLevelTick);
    }

    private static void onLevelTick(class_3218 level) {
        for (class_3222 player : level.method_18456()) {
            if (player.method_6059(class_1294.field_5906)
                    && player.method_6047().method_31573(class_3489.field_50109)) {
                player.method_6016(class_1294.field_5906);
            }
        }
    }
}
