/*
 * Client renderer for the lapis slime entity: it builds its model from a layer taken from the
 * renderer context and always draws the mod's lapis slime texture.
 */
package net.lorviro.not_egough_lapis.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.lorviro.not_egough_lapis.entity.LapisSlime;
import net.minecraft.class_10067;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_609;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class LapisSlimeRenderer extends class_927<LapisSlime, class_10067, class_609> {

    private static final class_2960 TEXTURE = NotEnoughLapis.id("textures/entity/lapis_slime.png");

    public LapisSlimeRenderer(class_5617.class_5618 context) {
        super(context, new class_609(context.method_32167(class_5602.field_27655)), 0.25F);
    }

    @Override
    public class_10067 method_55269() {
        // Returns a new, separate state object on each call.
        return new class_10067();
    }

    @Override
    public class_2960 method_3885(class_10067 state) {
        // The state is ignored, so every lapis slime uses the same texture.
        return TEXTURE;
    }
}
