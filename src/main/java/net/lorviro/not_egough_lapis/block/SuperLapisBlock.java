/*
 * Defines a block that creates a SuperLapisBlockEntity for each placement and ticks it through
 * SuperLapisBlockEntity.serverTick on the server alone.
 */
package net.lorviro.not_egough_lapis.block;

import com.mojang.serialization.MapCodec;

import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * The super Lapis block, backed by a {@link SuperLapisBlockEntity} that
 * ticks on the server only.
 */
public class SuperLapisBlock extends class_2237 {

    /**
     * Codec built from the constructor, so the block can be rebuilt from its settings;
     * method_53969 returns it.
     */
    public static final MapCodec<SuperLapisBlock> CODEC = method_54094(SuperLapisBlock::new);

    public SuperLapisBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // A fresh entity is made for each position and state, and the ticker lambda receives it
        // typed through method_31618.
        return new SuperLapisBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
            class_2591<T> type) {
        // On the client no ticker is returned, so the entity does not tick there at all.
        if (world.method_8608()) {
            return null;
        }
        // The ticker is only used when the type is SUPER_LAPIS_BLOCK.
        return method_31618(type, ModBlockEntities.SUPER_LAPIS_BLOCK,
                (w, p, s, be) -> SuperLapisBlockEntity.serverTick(w, p, s, be));
    }
}
