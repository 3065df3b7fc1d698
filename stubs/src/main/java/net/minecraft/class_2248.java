/* Stand-in for Minecraft 1.21.11's Block. */
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        if (settings.key == null) {
            throw new IllegalStateException("Block id not set");
        }
        // Each block has one state in this stub; Minecraft builds a state for each combination of
        // a block's properties.
        defaultState = new class_2680(this);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162);
    }

    @Override
    public String toString() {
        return "Block{" + settings.key.method_29177() + "}";
    }
}
