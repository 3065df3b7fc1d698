/* Stand-in for Minecraft 1.21.11's DefaultAttributeContainer, with the defaults of each entity type. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5132 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    private final Map<class_6880<class_1320>, Double> values;

    private class_5132(Map<class_6880<class_1320>, Double> values) {
        this.values = values;
    }

    public double get(class_6880<class_1320> attribute) {
        // A missing attribute gives its fallback here; the game throws instead.
        return values.getOrDefault(attribute, attribute.comp_349().fallback());
    }

    public static void register(class_1299<?> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }

    public static class_5132 of(class_1299<?> type) {
        return DEFAULTS.getOrDefault(type, new class_5132(Map.of()));
    }

    /** Stand-in for DefaultAttributeContainer.Builder. */
    public static final class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new HashMap<>();

        public class_5133 add(class_6880<class_1320> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 build() {
            return new class_5132(Map.copyOf(values));
        }
    }
}
