/* Stand-in for Fabric API's ServerEntityCombatEvents: an entity killing another. */
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class ServerEntityCombatEvents {
    public static final Event<AfterKilledOtherEntity> AFTER_KILLED_OTHER_ENTITY = Event.of(listeners ->
            (world, killer, killed, source) -> listeners.forEach(l -> l.afterKilledOtherEntity(world, killer, killed, source)));

    private ServerEntityCombatEvents() {
    }

    @FunctionalInterface
    public interface AfterKilledOtherEntity {
        void afterKilledOtherEntity(class_3218 world, class_1297 killer, class_1309 killed, class_1282 source);
    }
}
