/* Stand-in for Minecraft 1.21.11's SpawnReason. */
package net.minecraft;

public enum class_3730 {
    field_16461, field_16471
}
