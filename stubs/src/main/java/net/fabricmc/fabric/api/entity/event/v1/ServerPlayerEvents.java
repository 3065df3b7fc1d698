/* Stand-in for Fabric API's ServerPlayerEvents: a player's death and respawn. */
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_3222;

public final class ServerPlayerEvents {
    /** Listeners are asked in turn; the first false keeps the player alive. */
    public static final Event<AllowDeath> ALLOW_DEATH = Event.of(listeners -> (player, source, amount) ->
            listeners.stream().allMatch(l -> l.allowDeath(player, source, amount)));
    public static final Event<AfterRespawn> AFTER_RESPAWN = Event.of(listeners -> (oldPlayer, newPlayer, alive) ->
            listeners.forEach(l -> l.afterRespawn(oldPlayer, newPlayer, alive)));

    private ServerPlayerEvents() {
    }

    @FunctionalInterface
    public interface AllowDeath {
        boolean allowDeath(class_3222 player, class_1282 source, float amount);
    }

    @FunctionalInterface
    public interface AfterRespawn {
        void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }
}
