/* Stand-in for Fabric API's BiomeSelectors. */
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        // Asks the biome itself, where Fabric asks whether the Overworld can generate it.
        return context -> context.biome().isOverworld();
    }
}
