/* The host's own: the slot handling that the player inventory and hopper stand-ins share, over a list. */
package net.minecraft;

import java.util.Collections;
import java.util.List;

interface ListInventory extends class_1263 {
    List<class_1799> slots();

    @Override
    default int method_5439() {
        return slots().size();
    }

    @Override
    default boolean method_5442() {
        return slots().stream().allMatch(class_1799::method_7960);
    }

    @Override
    default class_1799 method_5438(int slot) {
        return slots().get(slot);
    }

    @Override
    default class_1799 method_5434(int slot, int amount) {
        // No range checks: a bad slot throws here, where the game's inventory helpers return an
        // empty stack.
        return slots().get(slot).method_7971(amount);
    }

    @Override
    default class_1799 method_5441(int slot) {
        return slots().set(slot, class_1799.field_8037);
    }

    @Override
    default void method_5447(int slot, class_1799 stack) {
        slots().set(slot, stack);
    }

    @Override
    default void method_5448() {
        Collections.fill(slots(), class_1799.field_8037);
    }
}
