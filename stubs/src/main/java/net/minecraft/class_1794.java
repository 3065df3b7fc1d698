/* Stand-in for Minecraft 1.21.11's HoeItem: tills grass and dirt into farmland. */
package net.minecraft;

import java.util.Map;

public class class_1794 extends class_1792 {
    public class_1794(class_9886 material, float attackDamage, float attackSpeed, class_1793 settings) {
        // Minecraft's hoe also tills dirt path, coarse dirt and rooted dirt.
        super(settings.method_67192(material, attackDamage, attackSpeed), Map.of(class_2246.field_10219, class_2246.field_10362,
                class_2246.field_10566, class_2246.field_10362));
    }
}
