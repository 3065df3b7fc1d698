/*
 * Stand-in for the game's data pack loading: reads data/ from each mod's resources into the server's
 * registries, tags, advancements, loot tables and biomes.
 */
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8779;

final class DataLoader {
    private static final Gson GSON = new Gson();
    private final MinecraftServer server;
    /** Each data file by kind ("enchantment", "tags/item", ...) then id, in a stable order. */
    private final Map<String, Map<class_2960, JsonObject>> files = new TreeMap<>();
    private final Map<String, Map<class_2960, List<Object>>> tags = new TreeMap<>();

    DataLoader(MinecraftServer server) {
        this.server = server;
    }

    void load(Collection<Path> roots) {
        for (Path root : new LinkedHashSet<>(roots)) {
            read(root);
        }
        var enchantments = server.getRegistryManager().method_30530(class_7924.field_41265);
        of("enchantment").forEach((id, json) -> class_2378.method_10230(enchantments, id, enchantment(json)));
        class_7923.field_41175.bindTags(tags.getOrDefault("tags/block", Map.of()));
        class_7923.field_41178.bindTags(tags.getOrDefault("tags/item", Map.of()));
        enchantments.bindTags(tags.getOrDefault("tags/enchantment", Map.of()));
        // Keeps only each advancement's id and criterion names; its parent, rewards and display
        // are dropped, unlike in the game.
        of("advancement").forEach((id, json) -> server.method_3851().add(
                new class_8779(id, Set.copyOf(json.getAsJsonObject("criteria").keySet()))));
        var placed = server.getRegistryManager().method_30530(class_7924.field_41245);
        of("worldgen/placed_feature").forEach((id, json) ->
                class_2378.method_10230(placed, id, new class_6796(json.get("feature").getAsString())));
        for (BiomeModifications.Addition addition : BiomeModifications.ADDITIONS) {
            class_6880<class_6796> feature = placed.method_46746(addition.feature())
                    .orElseThrow(() -> new IllegalStateException("Missing placed feature " + addition.feature()));
            server.getBiomes().forEach((id, biome) -> {
                if (addition.selector().test(new BiomeSelectionContext(id, biome))) {
                    biome.getFeatures(addition.step()).add(feature);
                }
            });
        }
        of("loot_table").forEach((id, json) -> server.getLootTables().put(id, lootTable(id, json)));
    }

    private Map<class_2960, JsonObject> of(String kind) {
        return files.getOrDefault(kind, Map.of());
    }

    /** Reads data/<namespace>/<kind>/<path>.json; tags of the same id from several roots add up. */
    private void read(Path root) {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(data)) {
            for (Path file : walk.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                String[] parts = data.relativize(file).toString().replace('\\', '/').split("/");
                int kindLength = parts[1].equals("tags") || parts[1].equals("worldgen") ? 2 : 1;
                String kind = String.join("/", List.of(parts).subList(1, 1 + kindLength));
                String path = String.join("/", List.of(parts).subList(1 + kindLength, parts.length));
                class_2960 id = class_2960.method_60655(parts[0], path.substring(0, path.length() - 5));
                JsonObject json;
                try (Reader reader = Files.newBufferedReader(file)) {
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                }
                if (kind.startsWith("tags/")) {
                    List<Object> values = tags.computeIfAbsent(kind, k -> new LinkedHashMap<>())
                            .computeIfAbsent(id, k -> new ArrayList<>());
                    // The tag file's "replace" flag is ignored, so values from every root always
                    // add up; in the game, "replace": true drops what earlier packs listed.
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        values.add(GSON.fromJson(value, Object.class));
                    }
                } else {
                    files.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(id, json);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read data under " + root, e);
        }
    }

    private static class_1887 enchantment(JsonObject json) {
        JsonObject description = json.getAsJsonObject("description");
        List<String> slots = new ArrayList<>();
        json.getAsJsonArray("slots").forEach(slot -> slots.add(slot.getAsString()));
        return new class_1887(class_2561.method_43471(description.get("translate").getAsString()),
                entries(json.get("supported_items"), class_7924.field_41197),
                json.get("weight").getAsInt(), json.get("max_level").getAsInt(), slots,
                entries(json.get("exclusive_set"), class_7924.field_41265));
    }

    /** A "#tag", an id or a list of ids, as the entries it holds; absent means none. */
    private static <T> class_6885<T> entries(JsonElement json, class_5321<class_2378<T>> registry) {
        if (json == null) {
            return class_6885.empty();
        }
        if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
            class_6862<T> tag = class_6862.method_40092(registry, class_2960.method_60654(json.getAsString().substring(1)));
            return new class_6885<>(entry -> entry.method_40220(tag));
        }
        Set<class_2960> ids = new HashSet<>();
        (json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json))
                .forEach(id -> ids.add(class_2960.method_60654(id.getAsString())));
        Predicate<class_6880<T>> member = entry -> entry instanceof class_6880.class_6883<T> reference
                && reference.method_40237() != null && ids.contains(reference.method_40237().method_29177());
        return new class_6885<>(member);
    }

    /** A table of pools: constant rolls, random-chance conditions and weighted item entries. */
    private class_52 lootTable(class_2960 id, JsonObject json) {
        class_52.class_53 builder = new class_52.class_53();
        for (JsonElement element : json.getAsJsonArray("pools")) {
            JsonObject pool = element.getAsJsonObject();
            // Rolls are read only as a constant number; the game also takes number providers such
            // as uniform ranges, and here those make getAsFloat throw.
            class_55.class_56 poolBuilder = class_55.method_347().method_352(class_44.method_32448(pool.get("rolls").getAsFloat()));
            if (pool.has("conditions")) {
                // Each condition is taken as a random chance read from "chance", whatever its
                // "condition" type says; the game picks the condition by that type.
                for (JsonElement condition : pool.getAsJsonArray("conditions")) {
                    poolBuilder.method_356(class_219.method_932(condition.getAsJsonObject().get("chance").getAsFloat()));
                }
            }
            // Each entry is taken as an item named by "name", and its type, functions and
            // conditions are ignored; the game also handles tag entries, nested tables and more.
            for (JsonElement entry : pool.getAsJsonArray("entries")) {
                JsonObject item = entry.getAsJsonObject();
                class_1792 value = class_7923.field_41178.get(class_2960.method_60654(item.get("name").getAsString()));
                if (value == null) {
                    throw new IllegalStateException("Loot table " + id + " names unknown item " + item.get("name"));
                }
                poolBuilder.method_351(class_77.method_411(value).weight(item.has("weight") ? item.get("weight").getAsInt() : 1));
            }
            builder.method_336(poolBuilder);
        }
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.LOOT_TABLE, id), builder,
                id.method_12836().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.MOD, server.getRegistryManager());
        return builder.build();
    }
}
