/* Stand-in for Minecraft 1.21.11's ServerPlayerInteractionManager: a player breaking blocks. */
package net.minecraft;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3225 {
    /** What blocks drop other than their own item; leaves drop nothing. */
    private static final Map<class_2248, List<class_1799>> DROPS = Map.of(
            class_2246.field_10090, List.of(new class_1799(class_1802.field_8759, 4)),
            class_2246.field_29028, List.of(new class_1799(class_1802.field_8759, 4)),
            class_2246.field_10212, List.of(new class_1799(class_1802.field_33400)),
            class_2246.field_10571, List.of(new class_1799(class_1802.field_33402)),
            class_2246.field_10418, List.of(new class_1799(class_1802.field_8713)),
            class_2246.field_10442, List.of(new class_1799(class_1802.field_8477)),
            class_2246.field_10503, List.of());
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** Breaks a block: BEFORE may cancel; the block goes, drops its item, wears the tool, then AFTER fires. */
    public boolean method_14266(class_2338 pos) {
        class_3218 world = (class_3218) player.method_73183();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        if (state.method_26215() || !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) {
            return false;
        }
        world.method_8501(pos, class_2246.field_10124.method_9564());
        // Drops come from a fixed table whatever the tool; the game rolls the block's loot table
        // and drops nothing without a required tool.
        List<class_1799> drops = DROPS.getOrDefault(state.method_26204(), List.of(new class_1799(state.method_26204())));
        for (class_1799 drop : drops) {
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    drop.method_7972()));
        }
        // Any held item loses one point here; in the game the item decides how much, if any.
        player.method_6047().method_7970(1, player, class_1304.field_6173);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
        return true;
    }
}
