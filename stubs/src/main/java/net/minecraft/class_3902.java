/* Stand-in for Minecraft 1.21.11's Unit. */
package net.minecraft;

public enum class_3902 {
    field_17274
}
