/* Stand-in for Minecraft 1.21.11's LootPoolEntry: a weighted choice that makes a stack. */
package net.minecraft;

public abstract class class_79 {
    protected final int weight;

    protected class_79(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public abstract class_1799 create(class_5819 random);

    /** Stand-in for LootPoolEntry.Builder. */
    public abstract static class class_80 {
        public abstract class_79 build();
    }
}
