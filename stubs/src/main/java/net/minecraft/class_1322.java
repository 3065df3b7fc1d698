/* Stand-in for Minecraft 1.21.11's EntityAttributeModifier. */
package net.minecraft;

public record class_1322(class_2960 id, double value, class_1323 operation) {
    /** Stand-in for EntityAttributeModifier.Operation. */
    public enum class_1323 {
        field_6328
    }
}
