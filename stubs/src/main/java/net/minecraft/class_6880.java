/* Stand-in for Minecraft 1.21.11's RegistryEntry: a value, its key when registered, and its tags. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public interface class_6880<T> {
    T comp_349();

    boolean method_40220(class_6862<T> tag);

    /** An entry for a value that lives in no registry. */
    static <T> class_6880<T> method_40223(T value) {
        // A keyless reference is returned here; Minecraft returns a direct entry, which is in no
        // tag.
        return new class_6883<>(null, value);
    }

    /** Stand-in for RegistryEntry.Reference: an entry held by a registry. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        final Set<class_6862<T>> tags = new HashSet<>();

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return tags.contains(tag);
        }

        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public String toString() {
            return "Reference{" + key + "}";
        }
    }
}
