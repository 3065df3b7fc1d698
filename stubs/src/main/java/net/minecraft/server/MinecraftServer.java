/*
 * Stand-in for Minecraft 1.21.11's MinecraftServer: boots the mods through the loader, loads their data,
 * and runs one overworld with its players.
 */
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class MinecraftServer {
    public static final class_5321<class_1937> OVERWORLD =
            class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "dimension")),
                    class_2960.method_60655("minecraft", "overworld"));

    private final class_5455 registries = new class_5455();
    private final class_2989 advancements = new class_2989();
    private final Map<class_2960, class_52> lootTables = new LinkedHashMap<>();
    private final Map<class_2960, class_1959> biomes = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_3218 overworld;

    public MinecraftServer(long seed) {
        // Launches the mod loader itself; in the game, Fabric Loader starts first and then creates
        // the server.
        FabricLoaderImpl.INSTANCE.launch();
        registries.add(class_7923.field_41175).add(class_7923.field_41178).add(class_7923.field_41177)
                .add(class_7923.field_41181).add(class_7923.field_44687).add(class_7923.field_49658)
                .add(new class_2378<class_1887>(class_7924.field_41265))
                .add(new class_2378<class_6796>(class_7924.field_41245));
        // Only three fixed biomes exist here; the game loads its biomes from data.
        biomes.put(class_2960.method_60655("minecraft", "plains"), new class_1959(true));
        biomes.put(class_2960.method_60655("minecraft", "desert"), new class_1959(true));
        biomes.put(class_2960.method_60655("minecraft", "nether_wastes"), new class_1959(false));
        new DataLoader(this).load(FabricLoaderImpl.INSTANCE.getModRoots().values());
        overworld = new class_3218(this, OVERWORLD, seed);
    }

    public class_5455 getRegistryManager() {
        return registries;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2989 method_3851() {
        return advancements;
    }

    public class_3218 getOverworld() {
        return overworld;
    }

    public Map<class_2960, class_52> getLootTables() {
        return lootTables;
    }

    public Map<class_2960, class_1959> getBiomes() {
        return biomes;
    }

    /**
     * Ticks only the overworld; the game's tick also runs the other dimensions and network
     * connections.
     */
    public void tick() {
        overworld.tick();
    }
}
