/* Stand-in for Minecraft 1.21.11's MapColor. */
package net.minecraft;

public record class_3620(int color) {
    public static final class_3620 field_15980 = new class_3620(0x4A80FF);
    public static final class_3620 field_16009 = new class_3620(0x191919);
}
