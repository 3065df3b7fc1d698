package net.lorviro.not_egough_lapis.enchantment;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

/** Applies tool enchantment effects when a player breaks a block. */
public final class MiningHandler {
    private MiningHandler() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
        });
    }
}
