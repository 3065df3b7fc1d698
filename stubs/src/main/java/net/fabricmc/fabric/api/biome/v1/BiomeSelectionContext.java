/* Stand-in for Fabric API's BiomeSelectionContext: a biome being considered. */
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_2960;

public record BiomeSelectionContext(class_2960 biomeId, class_1959 biome) {
}
