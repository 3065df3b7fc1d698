/* Stand-in for Minecraft 1.21.11's WriteView, into JSON. */
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Writes JSON here, whereas Minecraft's write view writes NBT data.
 */
public final class class_11372 {
    private final JsonObject json;

    public class_11372(JsonObject json) {
        this.json = json;
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        json.add(key, codec.encode(value));
    }

    public void method_71465(String key, int value) {
        json.addProperty(key, value);
    }
}
