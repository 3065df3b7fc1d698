/* Stand-in for Minecraft 1.21.11's MobEntityRenderer. */
package net.minecraft;

/**
 * Adds nothing; the game's class also renders leashes.
 */
public abstract class class_927<T extends class_1308, S extends class_10017, M> extends class_922<T, S, M> {
    protected class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }
}
