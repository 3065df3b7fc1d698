/* Stand-in for Minecraft 1.21.11's HopperBlock. */
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2377 extends class_2237 {
    public static final MapCodec<class_2377> CODEC = method_54094(class_2377::new);

    public class_2377(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<class_2377> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2614(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() ? null : method_31618(type, class_2591.field_11888, class_2614::method_31692);
    }
}
