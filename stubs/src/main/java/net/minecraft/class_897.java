/* Stand-in for Minecraft 1.21.11's EntityRenderer: a render state and a shadow; nothing is drawn. */
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected final float shadowRadius;

    protected class_897(class_5617.class_5618 context, float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public abstract S method_55269();
}
