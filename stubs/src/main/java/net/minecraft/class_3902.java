package net.minecraft;

/** Stand-in for Minecraft 1.21.11's Unit. */
public enum class_3902 {
    field_17274
}
