/*
 * Lapis hopper block built on the vanilla hopper block and block entity. Its server ticker calls
 * the vanilla hopper tick SPEED_MULTIPLIER times per game tick, so everything that tick does runs
 * six times as often.
 */
package net.lorviro.not_egough_lapis.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2377;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2614;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Same container and behaviour as the vanilla hopper, but runs the vanilla
 * hopper tick {@value SPEED_MULTIPLIER} times per game tick.
 */
public class LapisHopperBlock extends class_2377 {

    private static final int SPEED_MULTIPLIER = 6;
    public static final MapCodec<LapisHopperBlock> LAPIS_CODEC = method_54094(LapisHopperBlock::new);

    public LapisHopperBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public MapCodec<class_2377> method_53969() {
        // The raw cast bridges LAPIS_CODEC to the hopper codec type the override must return.
        return (MapCodec<class_2377>) (MapCodec) LAPIS_CODEC;
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
                                                            class_2591<T> type) {
        if (level.method_8608()) {
            // No ticker on the client.
            return null;
        }
        // The ticker is only returned when the block entity type is the vanilla hopper's type.
        return method_31618(type, class_2591.field_11888,
                (tickLevel, pos, tickState, hopper) -> {
                    for (int i = 0; i < SPEED_MULTIPLIER; i++) {
                        class_2614.method_31692(tickLevel, pos, tickState, hopper);
                    }
                });
    }
}
