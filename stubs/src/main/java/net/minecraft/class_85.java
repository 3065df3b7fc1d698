/* Stand-in for Minecraft 1.21.11's LeafEntry. */
package net.minecraft;

public abstract class class_85 extends class_79 {
    protected class_85(int weight) {
        super(weight);
    }

    /** Stand-in for LeafEntry.Builder: an entry with a weight. */
    public abstract static class class_86 extends class_79.class_80 {
        protected int weight = 1;

        public class_86 weight(int weight) {
            this.weight = weight;
            return this;
        }
    }
}
