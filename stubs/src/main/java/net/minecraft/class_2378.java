/*
 * Stand-in for Minecraft 1.21.11's Registry: ids to values in registration order, each held by a
 * reference entry that knows its tags.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public class class_2378<T> implements class_7225.class_7226<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return method_39197(registry, class_5321.method_29179(registry.key, id), value);
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        // This stub never freezes its registries, so registration works at any time; Minecraft's
        // registries refuse new entries once they are frozen at startup.
        if (registry.byId.containsKey(key.method_29177())) {
            throw new IllegalStateException("Duplicate registration of " + key);
        }
        class_6880.class_6883<V> entry = new class_6880.class_6883<>(key, value);
        registry.byId.put(key.method_29177(), entry);
        registry.byValue.put(value, entry);
        return value;
    }

    public class_5321<? extends class_2378<T>> getKey() {
        return key;
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    /** The registered entry of a value, or a direct entry for a value this registry lacks. */
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null ? entry : class_6880.method_40223(value);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        return method_10223(key.method_29177());
    }

    @Override
    public Stream<class_6880.class_6883<T>> method_42017() {
        return List.copyOf(byId.values()).stream();
    }

    public T get(class_2960 id) {
        class_6880.class_6883<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry == null ? null : entry.method_40237().method_29177();
    }

    public boolean isIn(T value, class_6862<T> tag) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null && entry.method_40220(tag);
    }

    /** Binds tags from their raw values: ids, "#tag" references and {"id", "required"} objects. */
    public void bindTags(Map<class_2960, List<Object>> raw) {
        Map<class_2960, Set<class_6880.class_6883<T>>> resolved = new LinkedHashMap<>();
        for (class_2960 tag : raw.keySet()) {
            resolve(tag, raw, resolved, new ArrayList<>());
        }
        resolved.forEach((tag, members) -> {
            class_6862<T> tagKey = class_6862.method_40092(key, tag);
            // This stub only adds tags to entries and never clears them, so binding again keeps
            // the old tags; Minecraft replaces an entry's tags on each bind.
            members.forEach(entry -> entry.tags.add(tagKey));
        });
    }

    private Set<class_6880.class_6883<T>> resolve(class_2960 tag, Map<class_2960, List<Object>> raw,
            Map<class_2960, Set<class_6880.class_6883<T>>> resolved, List<class_2960> path) {
        Set<class_6880.class_6883<T>> done = resolved.get(tag);
        if (done != null) {
            return done;
        }
        if (path.contains(tag) || !raw.containsKey(tag)) {
            throw new IllegalStateException("Tag " + tag + " in " + key.method_29177() + " is missing or circular");
        }
        path.add(tag);
        Set<class_6880.class_6883<T>> members = new HashSet<>();
        for (Object value : raw.get(tag)) {
            String id = value instanceof Map<?, ?> map ? (String) map.get("id") : (String) value;
            boolean required = !(value instanceof Map<?, ?> map) || !Boolean.FALSE.equals(map.get("required"));
            // In this stub a "#" reference must resolve even when it is marked not required;
            // Minecraft skips a missing tag that is not required.
            if (id.startsWith("#")) {
                members.addAll(resolve(class_2960.method_60654(id.substring(1)), raw, resolved, path));
            } else if (byId.containsKey(class_2960.method_60654(id))) {
                members.add(byId.get(class_2960.method_60654(id)));
            } else if (required) {
                throw new IllegalStateException("Tag " + tag + " names unknown " + id);
            }
        }
        resolved.put(tag, members);
        return members;
    }
}
