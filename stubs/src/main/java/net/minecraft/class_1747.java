/* Stand-in for Minecraft 1.21.11's BlockItem: an item that places its block. */
package net.minecraft;

public class class_1747 extends class_1792 {
    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        BLOCK_ITEMS.put(block, this);
    }
}
