/* Stand-in for Minecraft 1.21.11's Blocks: the vanilla blocks the mod and the host use. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class class_2246 {
    /** Every block here but air and water, each of which gets its block item from Items. */
    static final List<class_2248> ALL = new ArrayList<>();

    /**
     * Air, water, leaves, wheat and farmland are plain blocks in this stub; Minecraft gives each
     * its own block class and behaviour.
     */
    public static final class_2248 field_10124 = register("air", class_2248::new);
    public static final class_2248 field_10382 = register("water", class_2248::new);
    public static final class_2248 field_10340 = register("stone", class_2248::new);
    public static final class_2248 field_10219 = register("grass_block", class_2248::new);
    public static final class_2248 field_10295 = register("ice", class_2248::new);
    public static final class_2248 field_10441 = register("lapis_block", class_2248::new);
    public static final class_2248 field_10090 = register("lapis_ore", class_2248::new);
    public static final class_2248 field_29028 = register("deepslate_lapis_ore", class_2248::new);
    public static final class_2248 field_10212 = register("iron_ore", class_2248::new);
    public static final class_2248 field_10571 = register("gold_ore", class_2248::new);
    public static final class_2248 field_10418 = register("coal_ore", class_2248::new);
    public static final class_2248 field_10442 = register("diamond_ore", class_2248::new);
    public static final class_2248 field_10431 = register("oak_log", class_2465::new);
    public static final class_2248 field_10519 = register("stripped_oak_log", class_2465::new);
    public static final class_2248 field_10566 = register("dirt", class_2248::new);
    public static final class_2248 field_10194 = register("dirt_path", class_2248::new);
    public static final class_2248 field_10362 = register("farmland", class_2248::new);
    public static final class_2248 field_10503 = register("oak_leaves", class_2248::new);
    public static final class_2248 field_10293 = register("wheat", class_2248::new);
    public static final class_2248 field_10182 = register("dandelion", class_2248::new);
    public static final class_2248 field_10343 = register("cobweb", class_2248::new);
    public static final class_2248 field_10312 = register("hopper", class_2377::new);

    private class_2246() {
    }

    private static class_2248 register(String id, Function<class_4970.class_2251, class_2248> factory) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", id));
        // Every block gets default settings in this stub, whereas Minecraft sets hardness, sounds
        // and other settings for each block.
        class_2248 block = class_2378.method_39197(class_7923.field_41175, key,
                factory.apply(class_4970.class_2251.method_9637().method_63500(key)));
        if (!id.equals("air") && !id.equals("water")) {
            ALL.add(block);
        }
        return block;
    }
}
