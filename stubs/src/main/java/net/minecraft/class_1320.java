package net.minecraft;

/** Stand-in for Minecraft 1.21.11's EntityAttribute: an id and a default value. */
public record class_1320(String id, double fallback) {
}
