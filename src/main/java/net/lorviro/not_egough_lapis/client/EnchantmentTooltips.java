/*
 * Registers a tooltip callback that scans every tooltip line for a translation key under this
 * mod's enchantment prefix. For each match it inserts that key's ".desc" translation, with its own
 * formatting, on the line right after it.
 */
package net.lorviro.not_egough_lapis.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

/**
 * Adds a grey description line directly under each enchantment name on the
 * tooltip of any item carrying one of our enchantments (books, gear, etc.).
 */
@Environment(EnvType.CLIENT)
public final class EnchantmentTooltips {

    private static final String PREFIX = "enchantment.not_egough_lapis.";
    private static final String DESCRIPTION_SUFFIX = ".desc";

    private EnchantmentTooltips() {}

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> addDescriptions(lines));
    }

    private static void addDescriptions(List<class_2561> lines) {
        for (int i = 0; i < lines.size(); i++) {
            String key = findEnchantmentKey(lines.get(i));
            if (key == null) {
                continue;
            }
            lines.add(i + 1, class_2561.method_43471(key + DESCRIPTION_SUFFIX)
                    .method_27692(class_124.field_1063));
            // Skips over the line just inserted. The loop re-reads lines.size() on each pass, so
            // the list growing by one per insertion is accounted for.
            i++;
        }
    }

    /**
     * Searches depth-first: it checks this component's own content, then each sibling recursively.
     * It returns the first key that has the prefix and is not itself a description key, or null
     * when there is none.
     */
    private static String findEnchantmentKey(class_2561 component) {
        if (component.method_10851() instanceof class_2588 text) {
            String key = text.method_11022();
            if (key.startsWith(PREFIX) && !key.endsWith(DESCRIPTION_SUFFIX)) {
                return key;
            }
        }
        for (class_2561 sibling : component.method_10855()) {
            String found = findEnchantmentKey(sibling);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
