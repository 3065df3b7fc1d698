/*
 * Defines a block whose LapisGeneratorBlockEntity ticks only on the server, through serverTick.
 * Using the block on the server asks the entity to collect into the player. A successful collect
 * plays a sound at the block and reports success, while a failed collect or a missing entity
 * passes. When the block state is replaced, the entity's contents are scattered into the world
 * before the superclass handling runs.
 */
package net.lorviro.not_egough_lapis.block;

import com.mojang.serialization.MapCodec;

import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * The Lapis Generator block. Right-clicking collects what it has produced;
 * its contents are dropped when the block is replaced.
 */
public class LapisGeneratorBlock extends class_2237 {

    public static final MapCodec<LapisGeneratorBlock> CODEC = method_54094(LapisGeneratorBlock::new);

    public LapisGeneratorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LapisGeneratorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
            class_2591<T> type) {
        // Returning null on the client leaves the entity unticked there, so production is driven
        // only by the server.
        if (world.method_8608()) {
            return null;
        }
        // The ticker is only returned when the type matches LAPIS_GENERATOR, which method_31618
        // checks first.
        return method_31618(type, ModBlockEntities.LAPIS_GENERATOR,
                (w, p, s, be) -> LapisGeneratorBlockEntity.serverTick(w, p, s, be));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_3965 hit) {
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        if (world.method_8321(pos) instanceof LapisGeneratorBlockEntity generator) {
            if (generator.collect(player)) {
                // A null player plays the sound to all nearby players, the user included, at
                // volume 0.6 and pitch 1.4.
                world.method_8396(null, pos, class_3417.field_15197,
                        class_3419.field_15245, 0.6F, 1.4F);
                return class_1269.field_52422;
            }
        }
        // Passing lets other handling run when nothing was collected or no generator entity is
        // present.
        return class_1269.field_21466;
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        // Contents are dropped while the entity can still be read, before the superclass call that
        // follows.
        if (world.method_8321(pos) instanceof LapisGeneratorBlockEntity generator) {
            class_1264.method_5451(world, pos, generator);
        }
        super.method_66388(state, world, pos, moved);
    }
}
