/* Stand-in for Minecraft 1.21.11's ReadView, over saved JSON. */
package net.minecraft;

import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Reads JSON here, whereas Minecraft's read view reads NBT data.
 */
public final class class_11368 {
    private final JsonObject json;

    public class_11368(JsonObject json) {
        this.json = json;
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return json.has(key) ? Optional.of(codec.decode(json.get(key))) : Optional.empty();
    }

    public int method_71424(String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }
}
