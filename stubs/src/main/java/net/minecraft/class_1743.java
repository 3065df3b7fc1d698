/* Stand-in for Minecraft 1.21.11's AxeItem: strips logs. */
package net.minecraft;

import java.util.Map;

public class class_1743 extends class_1792 {
    public class_1743(class_9886 material, float attackDamage, float attackSpeed, class_1793 settings) {
        // Only one block converts here. Minecraft's axe strips every log and wood type, and also
        // scrapes and unwaxes copper.
        super(settings.method_67190(material, attackDamage, attackSpeed), Map.of(class_2246.field_10431, class_2246.field_10519));
    }
}
