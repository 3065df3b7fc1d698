/*
 * Registers each block and a matching block item under the same mod identifier when the class
 * loads. Every public field calls register, which keys the properties, builds the block through
 * its factory and registers a block item with the given rarity. register() is empty and only
 * triggers that class load. Fields initialise in declaration order, so a block built from another
 * block's state must be declared after it.
 */
package net.lorviro.not_egough_lapis.block;

import java.util.function.Function;

import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2465;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Registers the mod's blocks together with their block items. */
public final class ModBlocks {

    private ModBlocks() {
    }

    /**
     * Hardness 5, blast resistance 8 and light level 10. It needs the correct tool to drop.
     */
    public static final class_2248 SUPER_LAPIS_BLOCK = register("super_lapis_block",
            SuperLapisBlock::new,
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15980)
                    .method_9629(5.0f, 8.0f)
                    .method_9626(class_2498.field_11533)
                    .method_9631(state -> 10)
                    .method_29292(),
            class_1814.field_8904);

    public static final class_2248 COMPRESSED_LAPIS_BLOCK = register("compressed_lapis_block",
            class_2248::new,
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15980)
                    .method_9629(6.0f, 12.0f)
                    .method_9626(class_2498.field_11533)
                    .method_29292(),
            class_1814.field_8903);

    /**
     * LapisBeaconBlockEntity checks for exactly this block when it sets pureSuperCompressed. It
     * has light level 4 and the highest strength values here, 8 and 20.
     */
    public static final class_2248 SUPER_COMPRESSED_LAPIS_BLOCK = register("super_compressed_lapis_block",
            class_2248::new,
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15980)
                    .method_9629(8.0f, 20.0f)
                    .method_9626(class_2498.field_22150)
                    .method_9631(state -> 4)
                    .method_29292(),
            class_1814.field_8904);

    /**
     * One strength value of 3 sets both hardness and resistance. It has light level 15, does not
     * occlude, and its last predicate returns false for every position. Unlike the other blocks,
     * it does not require the correct tool.
     */
    public static final class_2248 LAPIS_BEACON = register("lapis_beacon",
            LapisBeaconBlock::new,
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15980)
                    .method_9632(3.0f)
                    .method_9631(state -> 15)
                    .method_22488()
                    .method_26236((state, getter, pos) -> false),
            class_1814.field_8903);

    /**
     * Its LapisHopperBlock ticker runs on the vanilla hopper block entity type.
     */
    public static final class_2248 LAPIS_HOPPER = register("lapis_hopper",
            LapisHopperBlock::new,
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15980)
                    .method_9629(3.0f, 8.0f)
                    .method_9626(class_2498.field_11533)
                    .method_22488()
                    .method_29292(),
            class_1814.field_8907);

    /**
     * Light level 7, with a map colour unlike the other blocks.
     */
    public static final class_2248 LAPIS_GENERATOR = register("lapis_generator",
            LapisGeneratorBlock::new,
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16009)
                    .method_9629(5.0f, 10.0f)
                    .method_9626(class_2498.field_11533)
                    .method_9631(state -> 7)
                    .method_29292(),
            class_1814.field_8903);

    /**
     * The decorative blocks from here down share the properties from decorative().
     */
    public static final class_2248 CHISELED_LAPIS_BLOCK = register("chiseled_lapis_block",
            class_2248::new,
            decorative(),
            class_1814.field_8906);

    public static final class_2248 LAPIS_PILLAR = register("lapis_pillar",
            class_2465::new,
            decorative(),
            class_1814.field_8906);

    public static final class_2248 LAPIS_BRICKS = register("lapis_bricks",
            class_2248::new,
            decorative(),
            class_1814.field_8906);

    public static final class_2248 SMOOTH_LAPIS = register("smooth_lapis",
            class_2248::new,
            decorative(),
            class_1814.field_8906);

    public static final class_2248 LAPIS_STAIRS = register("lapis_stairs",
            properties -> new LapisStairBlock(class_2246.field_10441.method_9564(), properties),
            decorative(),
            class_1814.field_8906);

    public static final class_2248 LAPIS_SLAB = register("lapis_slab",
            class_2482::new,
            decorative(),
            class_1814.field_8906);

    /**
     * The base state comes from SMOOTH_LAPIS, which must already be initialised above or this
     * would read an unset field.
     */
    public static final class_2248 SMOOTH_LAPIS_STAIRS = register("smooth_lapis_stairs",
            properties -> new LapisStairBlock(SMOOTH_LAPIS.method_9564(), properties),
            decorative(),
            class_1814.field_8906);

    public static final class_2248 SMOOTH_LAPIS_SLAB = register("smooth_lapis_slab",
            class_2482::new,
            decorative(),
            class_1814.field_8906);

    /**
     * Returns a new builder on every call, because register keys each properties object with its
     * own block id.
     */
    private static class_4970.class_2251 decorative() {
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15980)
                .method_9629(3.0f, 3.0f)
                .method_9626(class_2498.field_11544)
                .method_29292();
    }

    /** Loads the class so that the static fields above get registered. */
    public static void register() {
    }

    /**
     * Registers block and item under one identifier; for example, "lapis_pillar" becomes
     * not_egough_lapis:lapis_pillar in both registries. The registered block is returned for the
     * field.
     */
    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory,
                                       class_4970.class_2251 properties, class_1814 rarity) {
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, NotEnoughLapis.id(name));
        // The key is attached to the properties before the factory runs, so the block is built
        // already knowing its id.
        class_2248 block = class_2378.method_39197(class_7923.field_41175, blockKey, factory.apply(properties.method_63500(blockKey)));

        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, NotEnoughLapis.id(name));
        // The block item gets its own key and the rarity, and takes its name from the block's
        // translation key.
        class_2378.method_39197(class_7923.field_41178, itemKey,
                new class_1747(block, new class_1792.class_1793().method_63686(itemKey).method_7894(rarity)
                        .method_63685()));
        return block;
    }
}
