package net.lorviro.not_egough_lapis.enchantment;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/** Applies worn and held enchantment effects on each world tick. */
public final class PassiveTickHandler {
    private PassiveTickHandler() {
    }

    public static void register() {
        ServerTickEvents.START_WORLD_TICK.register(level -> {
        });
    }
}
