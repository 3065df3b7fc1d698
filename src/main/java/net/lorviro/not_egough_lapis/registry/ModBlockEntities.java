package net.lorviro.not_egough_lapis.registry;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.lorviro.not_egough_lapis.block.LapisBeaconBlockEntity;
import net.lorviro.not_egough_lapis.block.LapisGeneratorBlockEntity;
import net.lorviro.not_egough_lapis.block.ModBlocks;
import net.lorviro.not_egough_lapis.block.SuperLapisBlockEntity;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

/*
    Registers this mod's block entity types, alongside ModBlocks.
 */
public final class ModBlockEntities {
    /**
     * Each type is bound to exactly one block; a block entity created for any other block would
     * not match this type.
     */
    public static final class_2591<LapisGeneratorBlockEntity> LAPIS_GENERATOR = class_2378.method_10230(
            class_7923.field_41181,
            NotEnoughLapis.id("lapis_generator"),
            FabricBlockEntityTypeBuilder.create(LapisGeneratorBlockEntity::new, ModBlocks.LAPIS_GENERATOR).build());

    /**
     * Registered at class initialization, like the other two types, so ModBlocks must already hold
     * SUPER_LAPIS_BLOCK when this class loads.
     */
    public static final class_2591<SuperLapisBlockEntity> SUPER_LAPIS_BLOCK = class_2378.method_10230(
            class_7923.field_41181,
            NotEnoughLapis.id("super_lapis_block"),
            FabricBlockEntityTypeBuilder.create(SuperLapisBlockEntity::new, ModBlocks.SUPER_LAPIS_BLOCK).build());

    public static final class_2591<LapisBeaconBlockEntity> LAPIS_BEACON = class_2378.method_10230(
            class_7923.field_41181,
            NotEnoughLapis.id("lapis_beacon"),
            FabricBlockEntityTypeBuilder.create(LapisBeaconBlockEntity::new, ModBlocks.LAPIS_BEACON).build());

    /**
     * Not instantiable; everything here is static registration.
     */
    private ModBlockEntities() {}

    /*
        The types above are registered when this class is first touched, so it
        has to be loaded early for them to make it into the registry.
     */
    public static void register() {
        // lets the vanilla hopper block entity type accept the lapis hopper block.
        class_2591.field_11888.addSupportedBlock(ModBlocks.LAPIS_HOPPER);
    }
}
