/*
 * Client renderer for the necromancer ally that keeps the superclass's rendering and changes only
 * which texture is returned.
 */
package net.lorviro.not_egough_lapis.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_10086;
import net.minecraft.class_2960;
import net.minecraft.class_3886;
import net.minecraft.class_5617;

/** Renders the compliant ally with a dedicated skin instead of the vanilla zombie one. */
@Environment(EnvType.CLIENT)
public class NecromancerAllyRenderer extends class_3886 {

    private static final class_2960 TEXTURE = NotEnoughLapis.id("textures/entity/necromancer_ally.png");

    public NecromancerAllyRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_4163(class_10086 state) {
        // The render state is not consulted, so every ally is drawn with this one texture.
        return TEXTURE;
    }
}
