/* Stand-in for Fabric API's BlockEntityRendererRegistry: a renderer factory per block entity type. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_827;

public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private BlockEntityRendererRegistry() {
    }

    public static <E extends class_2586> void register(class_2591<? extends E> type, class_5614<E> factory) {
        FACTORIES.put(type, factory);
    }

    /**
     * Fabric's registry has no such lookup; this one gives null for an unregistered type.
     */
    public static class_827<?> create(class_2591<?> type, class_5614.class_5615 context) {
        class_5614<?> factory = FACTORIES.get(type);
        return factory == null ? null : factory.create(context);
    }
}
