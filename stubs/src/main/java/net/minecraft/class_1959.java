/* Stand-in for Minecraft 1.21.11's Biome: the placed features of each generation step. */
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1959 {
    private final boolean overworld;
    private final Map<class_2893.class_2895, List<class_6880<class_6796>>> features = new EnumMap<>(class_2893.class_2895.class);

    public class_1959(boolean overworld) {
        this.overworld = overworld;
    }

    public boolean isOverworld() {
        return overworld;
    }

    public List<class_6880<class_6796>> getFeatures(class_2893.class_2895 step) {
        return features.computeIfAbsent(step, s -> new ArrayList<>());
    }
}
