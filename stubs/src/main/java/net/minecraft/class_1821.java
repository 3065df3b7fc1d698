/* Stand-in for Minecraft 1.21.11's ShovelItem: flattens grass into a path. */
package net.minecraft;

import java.util.Map;

public class class_1821 extends class_1792 {
    public class_1821(class_9886 material, float attackDamage, float attackSpeed, class_1793 settings) {
        // Minecraft's shovel also paths dirt, podzol, mycelium and more, and douses campfires.
        super(settings.method_67193(material, attackDamage, attackSpeed), Map.of(class_2246.field_10219, class_2246.field_10194));
    }
}
