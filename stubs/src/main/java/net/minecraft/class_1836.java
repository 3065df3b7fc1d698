/* Stand-in for Minecraft 1.21.11's TooltipType: basic or advanced. */
package net.minecraft;

public enum class_1836 {
    BASIC, ADVANCED
}
