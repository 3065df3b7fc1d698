/* Stand-in for Minecraft 1.21.11's StatusEffect. */
package net.minecraft;

public record class_1291(String id) {
    public String method_5567() {
        return "effect.minecraft." + id;
    }
}
