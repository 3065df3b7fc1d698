/* Stand-in for Minecraft 1.21.11's World: blocks, block entities, entities, time and randomness. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_5321<class_1937> key;
    private final MinecraftServer server;
    private final class_5819 random;
    private final class_8109 damageSources = new class_8109();
    protected long time;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, long seed) {
        this.server = server;
        this.key = key;
        this.random = new class_5819(seed);
    }

    public boolean method_8608() {
        return false;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5455 method_30349() {
        return server.getRegistryManager();
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_75260() {
        return time;
    }

    /**
     * This is fixed at 319 whatever the dimension; Minecraft works it out from the dimension's
     * bottom and height.
     */
    public int method_31600() {
        return 319;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets a block: the old block's onStateReplaced runs while its block entity is still there, then that
     * block entity goes and the new block's is created.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        // Unlike Minecraft, this takes no flags, and no neighbour updates, shape updates or
        // lighting follow a change.
        pos = pos.toImmutable();
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.method_26204() != state.method_26204()) {
            old.onStateReplaced((class_3218) this, pos, false);
            class_2586 removed = blockEntities.remove(pos);
            if (removed != null) {
                removed.markRemoved();
            }
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 created = provider.method_10123(pos, state);
                created.world = this;
                blockEntities.put(pos, created);
            }
        }
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().intersects(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> e.method_5805());
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.method_5628() == id && !e.method_31481()).findFirst().orElse(null);
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
        return true;
    }

    /** An explosion: living entities within twice the power take damage falling off with distance. */
    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        // The type argument is ignored, and there is no knockback and no block cover check, so
        // damage depends on distance alone. Minecraft also scales damage by how exposed each
        // entity is.
        class_243 centre = new class_243(x, y, z);
        double reach = power * 2.0;
        class_1282 damage = damageSources.explosion(source, source);
        for (class_1309 hit : method_8390(class_1309.class, new class_238(centre, centre).method_1014(reach), e -> true)) {
            double closeness = 1.0 - Math.sqrt(hit.method_73189().method_1020(centre).method_1027()) / reach;
            if (closeness > 0) {
                hit.method_64397((class_3218) this, damage, (float) (closeness * 7.0 * power + 1.0));
            }
        }
    }

    /**
     * These sound methods do nothing here; Minecraft sends the sound to nearby players.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
    }

    public void method_60511(class_1657 player, double x, double y, double z, class_6880<class_3414> sound,
            class_3419 category, float volume, float pitch) {
    }

    /** Stand-in for World.ExplosionSourceType. */
    public enum class_7867 {
        field_40890
    }
}
