/* Stand-in for Minecraft 1.21.11's Item: what its settings made of it. */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final class_2960 field_8006 = class_2960.method_60655("minecraft", "base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60655("minecraft", "base_attack_speed");
    /** Each block's item, filled by block items. */
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    private final class_1793 settings;
    /** What using this item turns each block into; empty for all but the axe, shovel and hoe. */
    private final Map<class_2248, class_2248> conversions;

    public class_1792(class_1793 settings) {
        this(settings, Map.of());
    }

    class_1792(class_1793 settings, Map<class_2248, class_2248> conversions) {
        if (settings.key == null) {
            throw new IllegalStateException("Item id not set");
        }
        this.settings = settings;
        this.conversions = conversions;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public String getTranslationKey() {
        class_2960 id = settings.key.method_29177();
        return (settings.blockPrefixed ? "block." : "item.") + id.method_12836() + "." + id.method_12832();
    }

    public int getMaxCount() {
        return settings.maxDamage > 0 ? 1 : settings.maxCount;
    }

    public int getMaxDamage() {
        return settings.maxDamage;
    }

    public class_1814 getRarity() {
        return settings.rarity;
    }

    /** The host's own: a player uses this item on a block, turning it as the item's conversions say and wearing it; other blocks pass. */
    public class_1269 useOnBlock(class_1937 world, class_1657 player, class_2338 pos) {
        class_2248 into = conversions.get(world.method_8320(pos).method_26204());
        if (into == null) {
            return class_1269.field_5811;
        }
        world.method_8501(pos, into.method_9564());
        player.method_6047().method_7970(1, player, class_1304.field_6173);
        return class_1269.field_5812;
    }

    /** The components every stack of this item starts with. */
    Map<class_9331<?>, Object> components() {
        return settings.components;
    }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        /**
         * Minecraft's setters write data components. This stub keeps stack size, damage, rarity,
         * enchantability and repair tag as plain fields, and fireproof only sets a flag. Only
         * method_57349, and the setters that call it, reach a stack's components.
         */
        private int maxCount = 64;
        private int maxDamage;
        private class_1814 rarity = class_1814.field_8906;
        private boolean fireproof;
        private int enchantability;
        private class_6862<class_1792> repairTag;
        private class_5321<class_1792> key;
        private boolean blockPrefixed;
        private class_1741 armorMaterial;
        private class_8051 armorType;
        private class_9886 toolMaterial;
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_24359() {
            fireproof = true;
            return this;
        }

        public class_1793 method_61649(int enchantability) {
            this.enchantability = enchantability;
            return this;
        }

        public class_1793 method_61647(class_6862<class_1792> repairTag) {
            this.repairTag = repairTag;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_57348(class_9285 modifiers) {
            return method_57349(class_9334.ATTRIBUTE_MODIFIERS, modifiers);
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_63685() {
            blockPrefixed = true;
            return this;
        }

        /**
         * Minecraft's armor settings also add attribute modifiers for armor, toughness and
         * knockback resistance. Here none are added, so the material's defense, toughness and
         * knockbackResistance go unused.
         */
        public class_1793 method_66332(class_1741 material, class_8051 type) {
            armorMaterial = material;
            armorType = type;
            return method_7895(type.getMaxDamage(material.durability()))
                    .method_61649(material.enchantmentValue())
                    .method_61647(material.repairIngredient())
                    .method_57349(class_9334.field_54196, class_10192.method_64202(type.getSlot())
                            .method_64204(material.assetId()).method_64205(material.equipSound()).method_64203());
        }

        /**
         * Every tool kind shares this one path here. Minecraft's versions also add a tool
         * component with mining speeds and correct-drop rules, and they differ per kind.
         */
        private class_1793 tool(class_9886 material, float attackDamage, float attackSpeed) {
            toolMaterial = material;
            return method_7895(material.durability())
                    .method_61649(material.enchantmentValue())
                    .method_61647(material.repairItems())
                    .method_57348(class_9285.method_57480()
                            .method_57487(class_5134.field_23721, new class_1322(field_8006,
                                    attackDamage + material.comp_2933(), class_1322.class_1323.field_6328), class_9274.field_49217)
                            .method_57487(class_5134.field_23723, new class_1322(field_8001,
                                    attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217)
                            .method_57486());
        }

        public class_1793 method_66330(class_9886 material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        public class_1793 method_67190(class_9886 material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        public class_1793 method_67193(class_9886 material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        public class_1793 method_67192(class_9886 material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        /** A spear: the material's tool stats; the lunge and charge tuning is the client's and combat's. */
        public class_1793 method_75216(class_9886 material, float lungeForward, float lungeDamage, float lungeSound,
                float holdDelay, float holdDuration, float damageMultiplier, float damageBonus,
                float delayMultiplier, float damageDuration) {
            return tool(material, damageBonus, -3.0F);
        }
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
