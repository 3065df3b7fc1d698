/* Stand-in for Minecraft 1.21.11's SpawnGroup. */
package net.minecraft;

public enum class_1311 {
    field_6302, MISC
}
