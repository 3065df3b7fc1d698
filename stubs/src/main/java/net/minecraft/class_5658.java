package net.minecraft;

/** Stand-in for Minecraft 1.21.11's LootNumberProvider. */
public interface class_5658 {
    int roll(class_5819 random);
}
