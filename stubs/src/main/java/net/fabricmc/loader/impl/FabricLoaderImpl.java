/*
 * Stand-in for Fabric Loader: finds every fabric.mod.json on the class path, then runs the mods' main
 * entrypoints and after them their client ones, once.
 */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_2591;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private static final Map<Path, FileSystem> JARS = new LinkedHashMap<>();
    private final Map<String, Path> modRoots = new LinkedHashMap<>();
    private final List<JsonObject> metadata = new ArrayList<>();
    private boolean launched;

    private FabricLoaderImpl() {
    }

    @Override
    public boolean isModLoaded(String id) {
        // Only minecraft and ids read from fabric.mod.json files count, and only after launch;
        // Fabric Loader also reports built-in ids such as java and fabricloader.
        return modRoots.containsKey(id);
    }

    /** Each loaded mod's id and the root its resources are under. */
    public Map<String, Path> getModRoots() {
        return Collections.unmodifiableMap(modRoots);
    }

    /** Boots the game's registries, then the mods: main entrypoints, then client entrypoints. */
    public synchronized void launch() {
        if (launched) {
            return;
        }
        launched = true;
        // The vanilla content comes first, as the game's bootstrap does.
        List.of(class_1802.field_8162, class_1299.PLAYER, class_2591.field_11888);
        try {
            modRoots.put("minecraft", rootOf(class_1802.class.getResource("class_1802.class"), 3));
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    metadata.add(mod);
                    modRoots.put(mod.get("id").getAsString(), rootOf(url, 1));
                }
            }
            for (String entrypoint : entrypoints("main")) {
                ((ModInitializer) create(entrypoint)).onInitialize();
            }
            // Client entrypoints run here in every launch, right after the main ones, where Fabric
            // Loader runs them only in a client environment.
            for (String entrypoint : entrypoints("client")) {
                ((ClientModInitializer) create(entrypoint)).onInitializeClient();
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load mods", e);
        }
    }

    private List<String> entrypoints(String kind) {
        List<String> found = new ArrayList<>();
        for (JsonObject mod : metadata) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(kind)) {
                for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                    // Each entry is read as a bare class name: Fabric's object form with an
                    // adapter and a value throws here, and its Class::member references fail in
                    // create.
                    found.add(entry.getAsString());
                }
            }
        }
        return found;
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + className, e);
        }
    }

    /** The root of the jar or directory holding a resource that lies {@code depth} levels down. */
    private static Path rootOf(URL url, int depth) throws IOException, URISyntaxException {
        URI uri = url.toURI();
        if (uri.getScheme().equals("jar")) {
            String jar = uri.getSchemeSpecificPart();
            Path jarPath = Path.of(new URI(jar.substring(0, jar.indexOf("!/"))));
            FileSystem fileSystem = JARS.get(jarPath);
            if (fileSystem == null) {
                fileSystem = FileSystems.newFileSystem(jarPath);
                JARS.put(jarPath, fileSystem);
            }
            return fileSystem.getPath("/");
        }
        Path root = Path.of(uri);
        for (int i = 0; i < depth; i++) {
            root = root.getParent();
        }
        return root;
    }
}
