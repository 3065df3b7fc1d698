/*
 * Registers a key for the extra_lapis_ore placed feature and, in register, adds that feature at
 * the given generation step to the biomes that the selector reports as found in the Overworld.
 */
package net.lorviro.not_egough_lapis.world;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

/** Adds the extra Lapis Lazuli ore feature to overworld biomes. */
public final class ModWorldGen {

    /**
     * NotEnoughLapis.id places extra_lapis_ore under the mod's namespace in the placed-feature
     * registry.
     */
    public static final class_5321<class_6796> EXTRA_LAPIS_ORE = class_5321.method_29179(
            class_7924.field_41245, NotEnoughLapis.id("extra_lapis_ore"));

    private ModWorldGen() {
    }

    public static void register() {
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                EXTRA_LAPIS_ORE);
    }
}
