/* Stand-in for Fabric API's EntityRendererRegistry: a renderer factory per entity type. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    private EntityRendererRegistry() {
    }

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }

    /** The renderer the game would create for the type, or null when none is registered. */
    public static class_897<?, ?> create(class_1299<?> type, class_5617.class_5618 context) {
        class_5617<?> factory = FACTORIES.get(type);
        return factory == null ? null : factory.create(context);
    }
}
