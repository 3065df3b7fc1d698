/* Stand-in for Minecraft 1.21.11's PlayerManager: the players on the server, joining and respawning. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID id) {
        return players.stream().filter(p -> p.method_5667().equals(id)).findFirst().orElse(null);
    }

    /** A new player at the given position of the world. */
    public class_3222 join(class_3218 world, double x, double y, double z) {
        class_3222 player = new class_3222(server, world);
        player.setPosition(x, y, z);
        players.add(player);
        world.method_8649(player);
        return player;
    }

    /** Replaces a player by a new one with the same id at the same place, then fires AFTER_RESPAWN. */
    public class_3222 respawnPlayer(class_3222 old, boolean alive) {
        old.method_31472();
        players.remove(old);
        // The new player keeps the old position here, while Minecraft puts a respawned player at
        // its respawn point.
        class_3222 player = join((class_3218) old.method_73183(), old.method_23317(), old.method_23318(), old.method_23321());
        player.setUuid(old.method_5667());
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        return player;
    }
}
