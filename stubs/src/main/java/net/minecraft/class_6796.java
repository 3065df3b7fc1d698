/* Stand-in for Minecraft 1.21.11's PlacedFeature: the configured feature it places. */
package net.minecraft;

public record class_6796(String feature) {
}
