/*
 * Creates three lapis tiers (plain, compressed and super compressed) as armour materials, tool
 * materials and items, and registers each item as the class initializes its static fields. Java
 * runs those initializers top to bottom, so the tags and asset keys must stay above the materials,
 * and the materials above the items that use them. Every item passes through register. It derives
 * a registry key from the item's name, writes that key into the properties and only then builds
 * the item, either with the plain constructor or with a factory for axes, shovels and hoes.
 */
package net.lorviro.not_egough_lapis.item;

import java.util.Map;
import java.util.function.Function;

import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_10191;
import net.minecraft.class_10192;
import net.minecraft.class_10394;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1814;
import net.minecraft.class_1821;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3902;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public final class ModItems {
    /**
     * Asset key made from the mod's lapis id in the class_10191.field_55214 registry; only the
     * base armour material refers to it.
     */
    public static final class_5321<class_10394> LAPIS_ARMOR_ASSET = class_5321.method_29179(
            class_10191.field_55214, NotEnoughLapis.id("lapis"));
    /**
     * Item tag shared by the base armour material, the base tool material and the plain lapis
     * elytra, so one tag change affects all three.
     */
    public static final class_6862<class_1792> LAPIS_REPAIR_TAG = class_6862.method_40092(
            class_7924.field_41197, NotEnoughLapis.id("lapis_repair"));
    /**
     * The per-slot map is keyed by the same class_8051 values the items below pass, so boots get
     * 3, leggings 6, chestplate 8 and helmet 3; Map.of throws if a key is repeated.
     */
    public static final class_1741 LAPIS_ARMOR_MATERIAL = new class_1741(
            12,
            Map.of(
                    class_8051.field_41937, 3,
                    class_8051.field_41936, 6,
                    class_8051.field_41935, 8,
                    class_8051.field_41934, 3
            ),
            35,
            class_7923.field_41172.method_47983(class_3417.field_15119),
            2.5f,
            0.0f,
            LAPIS_REPAIR_TAG,
            LAPIS_ARMOR_ASSET
    );

    /**
     * The two higher tiers get their own asset keys and repair tags, built the same way as the
     * base ones but from their own ids.
     */
    public static final class_5321<class_10394> COMPRESSED_LAPIS_ARMOR_ASSET = class_5321.method_29179(
            class_10191.field_55214, NotEnoughLapis.id("compressed_lapis"));
    public static final class_5321<class_10394> SUPER_COMPRESSED_LAPIS_ARMOR_ASSET = class_5321.method_29179(
            class_10191.field_55214, NotEnoughLapis.id("super_compressed_lapis"));
    public static final class_6862<class_1792> COMPRESSED_LAPIS_REPAIR_TAG = class_6862.method_40092(
            class_7924.field_41197, NotEnoughLapis.id("compressed_lapis_repair"));
    public static final class_6862<class_1792> SUPER_COMPRESSED_LAPIS_REPAIR_TAG = class_6862.method_40092(
            class_7924.field_41197, NotEnoughLapis.id("super_compressed_lapis_repair"));

    /**
     * Keeps the base tier's per-slot numbers and equip sound, but raises the first value from 12
     * to 37 and the two floats from 2.5f and 0.0f to 3.0f and 0.1f.
     */
    public static final class_1741 COMPRESSED_LAPIS_ARMOR_MATERIAL = new class_1741(
            37,
            Map.of(
                    class_8051.field_41937, 3,
                    class_8051.field_41936, 6,
                    class_8051.field_41935, 8,
                    class_8051.field_41934, 3
            ),
            35,
            class_7923.field_41172.method_47983(class_3417.field_15119),
            3.0f,
            0.1f,
            COMPRESSED_LAPIS_REPAIR_TAG,
            COMPRESSED_LAPIS_ARMOR_ASSET
    );

    /**
     * Highest armour tier: per-slot numbers rise by one or two (helmet 4, chestplate 10), the
     * first value goes to 52, the third from 35 to 40 and the floats to 4.0f and 0.2f.
     */
    public static final class_1741 SUPER_COMPRESSED_LAPIS_ARMOR_MATERIAL = new class_1741(
            52,
            Map.of(
                    class_8051.field_41937, 4,
                    class_8051.field_41936, 8,
                    class_8051.field_41935, 10,
                    class_8051.field_41934, 4
            ),
            40,
            class_7923.field_41172.method_47983(class_3417.field_15119),
            4.0f,
            0.2f,
            SUPER_COMPRESSED_LAPIS_REPAIR_TAG,
            SUPER_COMPRESSED_LAPIS_ARMOR_ASSET
    );

    /**
     * Base tool material; it alone uses tag class_3481.field_49926, while the two higher tiers
     * share field_49925 and differ only in their numbers.
     */
    public static final class_9886 LAPIS_TOOL_MATERIAL = new class_9886(
            class_3481.field_49926, 400, 8.0f, 3.0f, 35, LAPIS_REPAIR_TAG
    );

    /**
     * Same pattern as the base tier with higher numbers: 400 becomes 2031, 8.0f becomes 9.0f and
     * 3.0f becomes 4.0f, with 35 unchanged.
     */
    public static final class_9886 COMPRESSED_LAPIS_TOOL_MATERIAL = new class_9886(
            class_3481.field_49925, 2031, 9.0f, 4.0f, 35, COMPRESSED_LAPIS_REPAIR_TAG
    );

    /**
     * The top tier raises these to 3200, 11.0f and 5.5f, and the 35 to 40.
     */
    public static final class_9886 SUPER_COMPRESSED_LAPIS_TOOL_MATERIAL = new class_9886(
            class_3481.field_49925, 3200, 11.0f, 5.5f, 40, SUPER_COMPRESSED_LAPIS_REPAIR_TAG
    );

    /**
     * The base armour pieces call method_66332 directly instead of going through armour, so unlike
     * the higher tiers their properties skip method_24359.
     */
    public static final class_1792 LAPIS_HELMET = register("lapis_helmet", new class_1792.class_1793()
            .method_66332(LAPIS_ARMOR_MATERIAL, class_8051.field_41934));
    public static final class_1792 LAPIS_CHESTPLATE = register("lapis_chestplate", new class_1792.class_1793()
            .method_66332(LAPIS_ARMOR_MATERIAL, class_8051.field_41935));
    public static final class_1792 LAPIS_LEGGINGS = register("lapis_leggings", new class_1792.class_1793()
            .method_66332(LAPIS_ARMOR_MATERIAL, class_8051.field_41936));
    public static final class_1792 LAPIS_BOOTS = register("lapis_boots", new class_1792.class_1793()
            .method_66332(LAPIS_ARMOR_MATERIAL, class_8051.field_41937));

    public static final class_1792 COMPRESSED_LAPIS_HELMET = register("compressed_lapis_helmet",
            armour(COMPRESSED_LAPIS_ARMOR_MATERIAL, class_8051.field_41934));
    public static final class_1792 COMPRESSED_LAPIS_CHESTPLATE = register("compressed_lapis_chestplate",
            armour(COMPRESSED_LAPIS_ARMOR_MATERIAL, class_8051.field_41935));
    public static final class_1792 COMPRESSED_LAPIS_LEGGINGS = register("compressed_lapis_leggings",
            armour(COMPRESSED_LAPIS_ARMOR_MATERIAL, class_8051.field_41936));
    public static final class_1792 COMPRESSED_LAPIS_BOOTS = register("compressed_lapis_boots",
            armour(COMPRESSED_LAPIS_ARMOR_MATERIAL, class_8051.field_41937));

    /**
     * Same as the compressed pieces plus method_7894 with class_1814.field_8904, applied to the
     * properties armour returns before register adds the key.
     */
    public static final class_1792 SUPER_COMPRESSED_LAPIS_HELMET = register("super_compressed_lapis_helmet",
            armour(SUPER_COMPRESSED_LAPIS_ARMOR_MATERIAL, class_8051.field_41934).method_7894(class_1814.field_8904));
    public static final class_1792 SUPER_COMPRESSED_LAPIS_CHESTPLATE = register("super_compressed_lapis_chestplate",
            armour(SUPER_COMPRESSED_LAPIS_ARMOR_MATERIAL, class_8051.field_41935).method_7894(class_1814.field_8904));
    public static final class_1792 SUPER_COMPRESSED_LAPIS_LEGGINGS = register("super_compressed_lapis_leggings",
            armour(SUPER_COMPRESSED_LAPIS_ARMOR_MATERIAL, class_8051.field_41936).method_7894(class_1814.field_8904));
    public static final class_1792 SUPER_COMPRESSED_LAPIS_BOOTS = register("super_compressed_lapis_boots",
            armour(SUPER_COMPRESSED_LAPIS_ARMOR_MATERIAL, class_8051.field_41937).method_7894(class_1814.field_8904));

    /**
     * Elytra durability doubles with each tier (864, then 1728, then 3456), and each tier passes
     * its own id, so it gets its own asset key.
     */
    public static final class_1792 LAPIS_ELYTRA = register("lapis_elytra",
            elytra(864, LAPIS_REPAIR_TAG, NotEnoughLapis.id("lapis_elytra"), 35));
    /**
     * method_24359 is chained onto the properties that elytra returns, so the plain lapis elytra
     * is the only one without it.
     */
    public static final class_1792 COMPRESSED_LAPIS_ELYTRA = register("compressed_lapis_elytra",
            elytra(1728, COMPRESSED_LAPIS_REPAIR_TAG, NotEnoughLapis.id("compressed_lapis_elytra"), 35)
                    .method_24359());
    public static final class_1792 SUPER_COMPRESSED_LAPIS_ELYTRA = register("super_compressed_lapis_elytra",
            elytra(3456, SUPER_COMPRESSED_LAPIS_REPAIR_TAG, NotEnoughLapis.id("super_compressed_lapis_elytra"), 40)
                    .method_24359().method_7894(class_1814.field_8904));

    /**
     * The only item here given method_7889(1); the core below uses 16, and both share method_7894
     * with class_1814.field_8904 and method_24359.
     */
    public static final class_1792 HEART_OF_LAPIS = register("heart_of_lapis", new class_1792.class_1793()
            .method_7889(1).method_7894(class_1814.field_8904).method_24359());

    public static final class_1792 LAPIS_CORE = register("lapis_core", new class_1792.class_1793()
            .method_7894(class_1814.field_8904).method_7889(16).method_24359());

    /**
     * Pickaxe and sword carry their tool settings on the properties, so they go through the
     * two-argument register and the plain class_1792 constructor.
     */
    public static final class_1792 LAPIS_PICKAXE = register("lapis_pickaxe",
            pickaxe(LAPIS_TOOL_MATERIAL));

    public static final class_1792 LAPIS_SWORD = register("lapis_sword",
            sword(LAPIS_TOOL_MATERIAL));

    /**
     * Axes, shovels and hoes pass plain properties plus a factory instead, because their settings
     * go to a dedicated item class (class_1743 here) when the factory runs.
     */
    public static final class_1792 LAPIS_AXE = register("lapis_axe",
            new class_1792.class_1793(), axe(LAPIS_TOOL_MATERIAL));

    public static final class_1792 LAPIS_SHOVEL = register("lapis_shovel",
            new class_1792.class_1793(), shovel(LAPIS_TOOL_MATERIAL));

    /**
     * The plain hoe passes -3.0f to hoe, while both higher tiers pass -4.0f.
     */
    public static final class_1792 LAPIS_HOE = register("lapis_hoe",
            new class_1792.class_1793(), hoe(LAPIS_TOOL_MATERIAL, -3.0f));

    /**
     * Arguments go to spear by name and in order. Across the tiers, lunge movement and lunge
     * damage rise (1.05f to 1.25f, 1.075f to 1.3f), while sound radius, hold delay, damage
     * multiplier and delay multiplier fall, and 5.1f and 4.6f stay fixed.
     */
    public static final class_1792 LAPIS_SPEAR = register("lapis_spear",
            spear(LAPIS_TOOL_MATERIAL,
                    1.05f, 1.075f, 0.5f,
                    3.0f, 10.0f,
                    6.5f, 5.1f,
                    10.0f, 4.6f));

    /**
     * Compressed tools add method_24359 to the helper's properties. For the factory-built ones it
     * goes on the properties argument instead, since the factory only receives those later.
     */
    public static final class_1792 COMPRESSED_LAPIS_PICKAXE = register("compressed_lapis_pickaxe",
            pickaxe(COMPRESSED_LAPIS_TOOL_MATERIAL).method_24359());

    public static final class_1792 COMPRESSED_LAPIS_SWORD = register("compressed_lapis_sword",
            sword(COMPRESSED_LAPIS_TOOL_MATERIAL).method_24359());

    public static final class_1792 COMPRESSED_LAPIS_AXE = register("compressed_lapis_axe",
            new class_1792.class_1793().method_24359(), axe(COMPRESSED_LAPIS_TOOL_MATERIAL));

    public static final class_1792 COMPRESSED_LAPIS_SHOVEL = register("compressed_lapis_shovel",
            new class_1792.class_1793().method_24359(), shovel(COMPRESSED_LAPIS_TOOL_MATERIAL));

    public static final class_1792 COMPRESSED_LAPIS_HOE = register("compressed_lapis_hoe",
            new class_1792.class_1793().method_24359(), hoe(COMPRESSED_LAPIS_TOOL_MATERIAL, -4.0f));

    public static final class_1792 COMPRESSED_LAPIS_SPEAR = register("compressed_lapis_spear",
            spear(COMPRESSED_LAPIS_TOOL_MATERIAL,
                    1.15f, 1.2f, 0.4f,
                    2.5f, 9.0f,
                    5.5f, 5.1f,
                    8.75f, 4.6f).method_24359());

    /**
     * Super compressed tools chain method_7894 with class_1814.field_8904 after method_24359,
     * matching the armour of the same tier.
     */
    public static final class_1792 SUPER_COMPRESSED_LAPIS_PICKAXE = register("super_compressed_lapis_pickaxe",
            pickaxe(SUPER_COMPRESSED_LAPIS_TOOL_MATERIAL).method_24359().method_7894(class_1814.field_8904));

    public static final class_1792 SUPER_COMPRESSED_LAPIS_SWORD = register("super_compressed_lapis_sword",
            sword(SUPER_COMPRESSED_LAPIS_TOOL_MATERIAL).method_24359().method_7894(class_1814.field_8904));

    public static final class_1792 SUPER_COMPRESSED_LAPIS_AXE = register("super_compressed_lapis_axe",
            new class_1792.class_1793().method_24359().method_7894(class_1814.field_8904),
            axe(SUPER_COMPRESSED_LAPIS_TOOL_MATERIAL));

    public static final class_1792 SUPER_COMPRESSED_LAPIS_SHOVEL = register("super_compressed_lapis_shovel",
            new class_1792.class_1793().method_24359().method_7894(class_1814.field_8904),
            shovel(SUPER_COMPRESSED_LAPIS_TOOL_MATERIAL));

    public static final class_1792 SUPER_COMPRESSED_LAPIS_HOE = register("super_compressed_lapis_hoe",
            new class_1792.class_1793().method_24359().method_7894(class_1814.field_8904),
            hoe(SUPER_COMPRESSED_LAPIS_TOOL_MATERIAL, -4.0f));

    public static final class_1792 SUPER_COMPRESSED_LAPIS_SPEAR = register("super_compressed_lapis_spear",
            spear(SUPER_COMPRESSED_LAPIS_TOOL_MATERIAL,
                    1.25f, 1.3f, 0.35f,
                    2.0f, 8.0f,
                    5.0f, 5.1f,
                    8.0f, 4.6f).method_24359().method_7894(class_1814.field_8904));

    private ModItems() {
    }

    /**
     * No-op; calling it loads this class, which registers the items.
     */
    public static void register() {
    }

    /**
     * Shared builder for the compressed and super compressed armour; it always adds method_24359
     * after setting material and slot.
     */
    private static class_1792.class_1793 armour(class_1741 material, class_8051 type) {
        return new class_1792.class_1793().method_66332(material, type).method_24359();
    }

    private static class_1792.class_1793 elytra(
            int durability, class_6862<class_1792> repairItemTag, class_2960 assetId, int enchantmentValue) {
        // The asset key comes from the caller's id, so each elytra tier points at a different
        // asset.
        class_5321<class_10394> assetKey = class_5321.method_29179(class_10191.field_55214, assetId);
        // Durability, enchantment value and repair tag come from the caller. The two components
        // are identical for every tier; the second is built by class_10192 for slot
        // class_1304.field_6174, with the asset key and a sound from class_3417.field_14966.
        return new class_1792.class_1793()
                .method_7895(durability)
                .method_61649(enchantmentValue)
                .method_61647(repairItemTag)
                .method_57349(class_9334.field_54197, class_3902.field_17274)
                .method_57349(class_9334.field_54196, class_10192.method_64202(class_1304.field_6174)
                        .method_64204(assetKey)
                        .method_64205(class_7923.field_41172.method_47983(class_3417.field_14966.comp_349()))
                        .method_64210(false)
                        .method_64203());
    }

    /**
     * Used where the properties already hold all settings; the item is built with the plain
     * class_1792 constructor.
     */
    private static class_1792 register(String name, class_1792.class_1793 properties) {
        return register(name, properties, class_1792::new);
    }

    /**
     * For the axes, shovels and hoes, whose item classes apply their tool settings and strip, flatten
     * and till what they are used on.
     */
    private static class_1792 register(String name, class_1792.class_1793 properties,
            Function<class_1792.class_1793, class_1792> factory) {
        // The registry key is built from the mod's namespace and the name. It is written into the
        // properties before the factory runs, so the constructed item carries the same key it is
        // registered under.
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, NotEnoughLapis.id(name));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(properties.method_63686(key)));
    }

    private static class_1792.class_1793 pickaxe(class_9886 material) {
        // method_57348 then sets a modifier list built from the same 1.0F and -2.8F, plus a
        // modifier on class_5134.field_23726 worth 1.0 under the lapis_luck id; keep the two pairs
        // of numbers in step.
        return new class_1792.class_1793().method_66330(material, 1.0F, -2.8F)
                .method_57348(toolAttributes(material, 1.0F, -2.8F)
                        .method_57487(
                                class_5134.field_23726,
                                new class_1322(NotEnoughLapis.id("lapis_luck"), 1.0, class_1322.class_1323.field_6328),
                                class_9274.field_49217)
                        .method_57486());
    }

    private static class_1792.class_1793 sword(class_9886 material) {
        // Sword settings go straight onto new properties with 3.0F and -2.4F; unlike the pickaxe,
        // no extra modifier list is set.
        return new class_1792.class_1793().method_66333(material, 3.0F, -2.4F);
    }

    private static Function<class_1792.class_1793, class_1792> axe(class_9886 material) {
        // Each factory captures the material and numbers, then builds its item class from whatever
        // properties register passes after the key is set; axes use 5.0F and -3.0F, shovels 1.5F
        // and -3.0F.
        return settings -> new class_1743(material, 5.0F, -3.0F, settings);
    }

    private static Function<class_1792.class_1793, class_1792> shovel(class_9886 material) {
        return settings -> new class_1821(material, 1.5F, -3.0F, settings);
    }

    private static Function<class_1792.class_1793, class_1792> hoe(class_9886 material, float attackDamage) {
        // The hoe's second number is always 0.0F; only the first varies by tier, through
        // attackDamage.
        return settings -> new class_1794(material, attackDamage, 0.0F, settings);
    }

    private static class_1792.class_1793 spear(class_9886 material,
                                         float lungeForwardMovement, float lungeDamageMultiplier, float lungeSoundRadius,
                                         float holdFeedbackDelay, float holdFeedbackDuration,
                                         float damageMultiplier, float damageBonus,
                                         float delayMultiplier, float damageDurationMultiplier) {
        // Forwards every argument unchanged and in the same order to method_75216, so swapping two
        // floats at a call site still compiles.
        return new class_1792.class_1793().method_75216(material,
                lungeForwardMovement, lungeDamageMultiplier, lungeSoundRadius,
                holdFeedbackDelay, holdFeedbackDuration,
                damageMultiplier, damageBonus,
                delayMultiplier, damageDurationMultiplier);
    }

    private static class_9285.class_9286 toolAttributes(class_9886 material, float attackDamage, float attackSpeed) {
        // Both modifiers use class_9274.field_49217. The first adds material.comp_2933() to
        // attackDamage under class_1792.field_8006, so a pickaxe gets 1.0 plus that value; the
        // second uses attackSpeed as given under class_1792.field_8001.
        return class_9285.method_57480()
                .method_57487(
                        class_5134.field_23721,
                        new class_1322(class_1792.field_8006, attackDamage + material.comp_2933(), class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(
                        class_5134.field_23723,
                        new class_1322(class_1792.field_8001, attackSpeed, class_1322.class_1323.field_6328),
                        class_9274.field_49217);
    }
}
