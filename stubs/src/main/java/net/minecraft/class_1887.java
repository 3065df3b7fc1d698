/* Stand-in for Minecraft 1.21.11's Enchantment, as a data-driven definition describes it. */
package net.minecraft;

import java.util.List;

public final class class_1887 {
    private final class_2561 description;
    private final class_6885<class_1792> supportedItems;
    private final int weight;
    private final int maxLevel;
    private final List<String> slots;
    private final class_6885<class_1887> exclusiveSet;

    public class_1887(class_2561 description, class_6885<class_1792> supportedItems, int weight, int maxLevel,
            List<String> slots, class_6885<class_1887> exclusiveSet) {
        this.description = description;
        this.supportedItems = supportedItems;
        this.weight = weight;
        this.maxLevel = maxLevel;
        this.slots = slots;
        this.exclusiveSet = exclusiveSet;
    }

    public class_2561 description() {
        return description;
    }

    public int weight() {
        return weight;
    }

    public List<String> slots() {
        return slots;
    }

    public class_6885<class_1887> comp_2688() {
        return exclusiveSet;
    }

    public int method_8183() {
        return maxLevel;
    }

    public boolean method_8192(class_1799 stack) {
        return supportedItems.method_40241(class_7923.field_41178.method_47983(stack.method_7909()));
    }

    /** The name line of a tooltip: the description, then the level when the max level is above 1. */
    public class_5250 getName(int level) {
        class_5250 name = new class_5250(description.method_10851());
        if (level != 1 || maxLevel != 1) {
            // Minecraft appends a translated level, shown in Roman numerals, and colours curses
            // red and other enchantments gray. This stub appends the plain number, uncoloured.
            name.append(class_2561.literal(" " + level));
        }
        return name;
    }
}
