/* Stand-in for Minecraft 1.21.11's RegistryWrapper: read access to registry entries. */
package net.minecraft;

import java.util.Optional;
import java.util.stream.Stream;

public interface class_7225<T> {
    Stream<class_6880.class_6883<T>> method_42017();

    /** Stand-in for RegistryWrapper.Impl: one registry's entries, looked up by key. */
    interface class_7226<T> extends class_7225<T> {
        Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key);
    }

    /** Stand-in for RegistryWrapper.WrapperLookup: every registry, by key. */
    interface class_7874 {
        <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registry);
    }
}
