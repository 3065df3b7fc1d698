package net.lorviro.not_egough_lapis.registry;

import com.mojang.serialization.Codec;

import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/*
    Custom data components. Currently just the flags that mark the compressed
    and super lapis backpacks.
 */
public final class ModDataComponents {
    /**
     * Both flags are plain booleans stored on the stack; an absent component and false are
     * separate states to anything reading them.
     */
    public static final class_9331<Boolean> BACKPACK_COMPRESSED = register("backpack_compressed");
    public static final class_9331<Boolean> BACKPACK_SUPER = register("backpack_super");

    private ModDataComponents() {}

    /* Forces the static registry fields above to initialize. */
    public static void register() {}

    /**
     * Registry id comes from NotEnoughLapis.id, so these live in this mod's namespace and must not
     * collide with other ids there.
     */
    private static class_9331<Boolean> register(String id) {
        // persisted through the codec and synced to the client through the packet codec.
        return class_2378.method_10230(class_7923.field_49658, NotEnoughLapis.id(id),
                class_9331.<Boolean>method_57873()
                        .method_57881(Codec.BOOL)
                        .method_57882(class_9135.field_48547)
                        .method_57880());
    }
}
