/* Stand-in for Minecraft 1.21.11's EntityAttribute: an id and a default value. */
package net.minecraft;

public record class_1320(String id, double fallback) {
}
