/* Stand-in for Minecraft 1.21.11's Items: the vanilla items the mod and the host use. */
package net.minecraft;

import java.util.function.UnaryOperator;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", s -> s);
    public static final class_1792 field_8759 = register("lapis_lazuli", s -> s);
    public static final class_1792 field_8687 = register("emerald", s -> s);
    public static final class_1792 field_8397 = register("gold_nugget", s -> s);
    public static final class_1792 field_8695 = register("gold_ingot", s -> s);
    public static final class_1792 field_8620 = register("iron_ingot", s -> s);
    public static final class_1792 field_33400 = register("raw_iron", s -> s);
    public static final class_1792 field_33402 = register("raw_gold", s -> s);
    public static final class_1792 field_8713 = register("coal", s -> s);
    public static final class_1792 field_8477 = register("diamond", s -> s);
    public static final class_1792 field_8626 = register("tnt", s -> s);
    public static final class_1792 field_8069 = register("tnt_minecart", s -> s.method_7889(1));
    public static final class_1792 field_8102 = register("bow", s -> s.method_7895(384).method_61649(1));
    public static final class_1792 field_8399 = register("crossbow", s -> s.method_7895(465).method_61649(1));
    public static final class_1792 field_8255 = register("shield", s -> s.method_7895(336));
    /**
     * Minecraft's mace also has epic rarity, attack damage and speed modifiers, and a repair
     * ingredient. Here it has only durability and enchantability.
     */
    public static final class_1792 field_49814 = register("mace", s -> s.method_7895(500).method_61649(15));
    /**
     * Minecraft's enchanted book is also uncommon and has a glint; here it has only the stack
     * size.
     */
    public static final class_1792 field_8598 = register("enchanted_book", s -> s.method_7889(1));

    private class_1802() {
    }

    static {
        for (class_2248 block : class_2246.ALL) {
            class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197,
                    class_7923.field_41175.method_10221(block));
            class_2378.method_39197(class_7923.field_41178, key,
                    new class_1747(block, new class_1792.class_1793().method_63686(key).method_63685()));
        }
    }

    private static class_1792 register(String id, UnaryOperator<class_1792.class_1793> settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", id));
        return class_2378.method_39197(class_7923.field_41178, key,
                new class_1792(settings.apply(new class_1792.class_1793().method_63686(key))));
    }
}
