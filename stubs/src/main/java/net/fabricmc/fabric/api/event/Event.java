/* Stand-in for Fabric API's Event: listeners in registration order, called through one invoker. */
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    private Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(Collections.unmodifiableList(listeners));
    }

    /** An event whose invoker, built over the live listener list, calls them in turn. */
    public static <T> Event<T> of(Function<List<T>, T> invokerFactory) {
        return new Event<>(invokerFactory);
    }

    public void register(T listener) {
        // A null listener is kept here, unlike Fabric, which throws.
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
