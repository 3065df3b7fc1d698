/* Stand-in for Minecraft 1.21.11's LivingEntityRenderer: a model and a texture. */
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10017, M> extends class_897<T, S> {
    protected final M model;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, shadowRadius);
        this.model = model;
    }

    public abstract class_2960 method_3885(S state);
}
