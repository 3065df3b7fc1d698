/*
 * Registers a tooltip callback that reads two boolean data components on the stack and, when one
 * is set, appends a title line and a description line for that backpack mode.
 */
package net.lorviro.not_egough_lapis.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.lorviro.not_egough_lapis.registry.ModDataComponents;
import net.minecraft.class_124;
import net.minecraft.class_2561;

/**
 * Adds a "mode" line to a backpack's tooltip based on which data component
 * is present.
 */
@Environment(EnvType.CLIENT)
public final class BackpackTooltips {

    private BackpackTooltips() {}

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            String mode = null;
            // The super-compressed flag is checked first, so a stack carrying both flags shows
            // only the super-compressed lines. A missing component reads as false, and such a
            // stack gets no extra lines.
            if (stack.method_58695(ModDataComponents.BACKPACK_SUPER, false)) {
                mode = "backpack.not_egough_lapis.super_compressed";
            } else if (stack.method_58695(ModDataComponents.BACKPACK_COMPRESSED, false)) {
                mode = "backpack.not_egough_lapis.compressed";
            }
            if (mode != null) {
                lines.add(class_2561.method_43471(mode).method_27692(class_124.field_1075));
                // The description key is the mode key with ".desc" appended.
                lines.add(class_2561.method_43471(mode + ".desc").method_27692(class_124.field_1063));
            }
        });
    }
}
