/* Stand-in for Minecraft 1.21.11's ServerAdvancementLoader: advancements loaded from data. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public void add(class_8779 advancement) {
        advancements.put(advancement.id(), advancement);
    }

    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }
}
