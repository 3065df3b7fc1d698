/* Stand-in for Minecraft 1.21.11's LootNumberProvider. */
package net.minecraft;

public interface class_5658 {
    int roll(class_5819 random);
}
