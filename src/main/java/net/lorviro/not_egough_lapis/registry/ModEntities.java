package net.lorviro.not_egough_lapis.registry;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.lorviro.not_egough_lapis.entity.LapisSlime;
import net.lorviro.not_egough_lapis.entity.NecromancerAlly;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/*
    Custom (non-vanilla) entity types of this mod.
 */
public final class ModEntities {
    // registry key for the lapis slime entity type, namespaced under `not_egough_lapis`.
    public static final class_5321<class_1299<?>> LAPIS_SLIME_KEY =
            class_5321.method_29179(class_7924.field_41266, NotEnoughLapis.id("lapis_slime"));

    /**
     * The Lapis Slime entity type, with a 0.52×0.52 hitbox.
     */
    public static final class_1299<LapisSlime> LAPIS_SLIME = class_2378.method_39197(
            class_7923.field_41177,
            LAPIS_SLIME_KEY,
            class_1299.class_1300
                    .<LapisSlime>method_5903(LapisSlime::new, class_1311.field_6302)
                    // hitbox: 0.52 wide × 0.52 tall, 0.325 eye height.
                    .method_17687(0.52f, 0.52f)
                    .method_55687(0.325f)
                    .method_58630(4.0f)
                    .method_27299(10)
                    .method_5905(LAPIS_SLIME_KEY)
    );

    /**
     * Not instantiable; the types are created as static fields.
     */
    private ModEntities() {}

    // The summoned ally; gets zombie default attributes in register().
    public static final class_5321<class_1299<?>> NECROMANCER_ALLY_KEY =
            class_5321.method_29179(class_7924.field_41266, NotEnoughLapis.id("necromancer_ally"));

    /**
     * Same registration pattern as LAPIS_SLIME: the key passed to method_5903's builder must equal
     * the one used for registration.
     */
    public static final class_1299<NecromancerAlly> NECROMANCER_ALLY = class_2378.method_39197(
            class_7923.field_41177,
            NECROMANCER_ALLY_KEY,
            class_1299.class_1300
                    .<NecromancerAlly>method_5903(NecromancerAlly::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_55687(1.74f)
                    .method_27299(8)
                    .method_5905(NECROMANCER_ALLY_KEY)
    );

    // Registers the default attributes of both entity types.
    public static void register() {
        // Default attributes must be registered for both types, or spawning entities of these
        // types cannot get their base attributes; register() must therefore run during mod
        // initialization.
        FabricDefaultAttributeRegistry.register(LAPIS_SLIME, class_1588.method_26918());
        // The ally uses the attribute set from class_1642 rather than one of its own, so changing
        // those defaults changes the ally as well.
        FabricDefaultAttributeRegistry.register(NECROMANCER_ALLY, class_1642.method_26940());
    }
}
