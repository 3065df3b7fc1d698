/* Stand-in for Minecraft 1.21.11's BlockEntity: data kept at a block, saved through the views. */
package net.minecraft;

import com.google.gson.JsonObject;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private final class_2680 cachedState;
    class_1937 world;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        if (!type.supports(state)) {
            throw new IllegalStateException("Invalid block entity " + type + " for " + state.method_26204());
        }
        this.type = type;
        this.pos = pos.toImmutable();
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_2338 getPos() {
        return pos;
    }

    public class_2680 getCachedState() {
        return cachedState;
    }

    public class_1937 getWorld() {
        return world;
    }

    public boolean isRemoved() {
        return removed;
    }

    void markRemoved() {
        removed = true;
    }

    /**
     * This does nothing in this stub; Minecraft's version marks the chunk for saving and updates
     * neighbouring comparators.
     */
    public void method_5431() {
    }

    protected void method_11014(class_11368 input) {
    }

    protected void method_11007(class_11372 output) {
    }

    /** Saves the block entity's data. */
    public JsonObject save() {
        JsonObject json = new JsonObject();
        method_11007(new class_11372(json));
        return json;
    }

    /** Loads data saved by {@link #save()}. */
    public void load(JsonObject json) {
        method_11014(new class_11368(json));
    }
}
