/* Stand-in for Minecraft 1.21.11's ServerWorld: the world tick, players and entity loading. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key, long seed) {
        super(server, key, seed);
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && !player.method_31481()) {
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        // This stub sends nothing and returns the count asked for; Minecraft sends the particles
        // to nearby players and returns how many players received them.
        return count;
    }

    /** One tick: START_WORLD_TICK, the block entity tickers, the entities, then the time moves on. */
    public void tick() {
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        // This stub ticks block entities before entities; Minecraft's server world ticks entities
        // first.
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            if (!blockEntity.isRemoved()) {
                tickBlockEntity(blockEntity);
            }
        }
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) {
                entity.tick();
            }
        }
        entities.removeIf(class_1297::method_31481);
        time++;
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2680 state = blockEntity.getCachedState();
        class_5558<T> ticker = ((class_2343) state.method_26204()).method_31645(this, state, (class_2591<T>) blockEntity.getType());
        if (ticker != null) {
            ticker.tick(this, blockEntity.getPos(), state, blockEntity);
        }
    }
}
