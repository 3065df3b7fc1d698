/* Stand-in for Minecraft 1.21.11's LootCondition. */
package net.minecraft;

public interface class_5341 {
    boolean test(class_5819 random);

    /** Stand-in for LootCondition.Builder. */
    interface class_210 {
        class_5341 build();
    }
}
