/* Stand-in for Minecraft 1.21.11's Formatting: the two colours the mod uses. */
package net.minecraft;

public enum class_124 {
    field_1063,
    field_1075
}
