/* Stand-in for Minecraft 1.21.11's DynamicRegistryManager: the static and data-driven registries. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();

    public class_5455 add(class_2378<?> registry) {
        registries.put(registry.getKey(), registry);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<E> registry = (class_2378<E>) registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return registry;
    }

    @Override
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registry) {
        return method_30530(registry);
    }
}
