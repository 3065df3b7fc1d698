/* Stand-in for Fabric API's ServerTickEvents: the start of each world tick. */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents {
    public static final Event<StartWorldTick> START_WORLD_TICK = Event.of(listeners -> world -> listeners.forEach(l -> l.onStartTick(world)));

    private ServerTickEvents() {
    }

    @FunctionalInterface
    public interface StartWorldTick {
        void onStartTick(class_3218 world);
    }
}
