/* Stand-in for Minecraft 1.21.11's PlayerAdvancementTracker: the criteria a player has been granted. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2985 {
    private final Set<String> granted = new HashSet<>();

    public boolean method_12878(class_8779 advancement, String criterion) {
        return advancement.criteria().contains(criterion) && granted.add(advancement.id() + "#" + criterion);
    }

    public boolean isGranted(class_8779 advancement, String criterion) {
        return granted.contains(advancement.id() + "#" + criterion);
    }
}
