package net.lorviro.not_egough_lapis.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10086;
import net.minecraft.class_2960;
import net.minecraft.class_3886;
import net.minecraft.class_5617;

/** Renders the compliant ally with a dedicated skin instead of the vanilla zombie one. */
@Environment(EnvType.CLIENT)
public class NecromancerAllyRenderer extends class_3886 {

    /**
     * Every ally uses this single texture in place of the parent's choice.
     */
    private static final class_2960 TEXTURE = NotEnoughLapis.id("textures/entity/necromancer_ally.png");

    public NecromancerAllyRenderer(class_5617.class_5618 context) {
        super(context);
    }

    public class_2960 method_4163(class_10086 state) {
        return TEXTURE;
    }

    /**
     * The cast assumes every state reaching this renderer is the zombie-type state the parent
     * expects.
     */
    protected boolean method_25450(class_10042 state) {
        return super.method_25449((class_10086) state);
    }

    /**
     * Routes the generic texture lookup to the zombie-specific one, so both return the ally
     * texture.
     */
    public class_2960 method_3885(class_10042 state) {
        return method_4163((class_10086) state);
    }

    public class_10017 method_55269() {
        return super.method_62584();
    }

    /**
     * Casts to the living-entity state type before delegating to the parent.
     */
    protected float method_55831(class_10017 livingEntity) {
        return super.method_55832((class_10042) livingEntity);
    }
}
