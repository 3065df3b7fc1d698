/* Stand-in for Fabric API's LootTableSource: where a loot table came from. */
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    /**
     * Fabric also has REPLACED, missing here.
     */
    VANILLA, MOD, DATA_PACK
}
