/* Stand-in for Minecraft 1.21.11's EquippableComponent. */
package net.minecraft;

/**
 * This record keeps only slot, asset key, equip sound and damage-on-hurt; Minecraft's component
 * has more fields, such as dispensable and swappable.
 */
public record class_10192(class_1304 slot, class_5321<class_10394> assetId, class_6880<class_3414> equipSound,
        boolean damageOnHurt) {
    public static class_10217 method_64202(class_1304 slot) {
        return new class_10217(slot);
    }

    /** Stand-in for EquippableComponent.Builder. */
    public static final class class_10217 {
        private final class_1304 slot;
        private class_5321<class_10394> assetId;
        private class_6880<class_3414> equipSound;
        private boolean damageOnHurt = true;

        private class_10217(class_1304 slot) {
            this.slot = slot;
        }

        public class_10217 method_64204(class_5321<class_10394> assetId) {
            this.assetId = assetId;
            return this;
        }

        public class_10217 method_64205(class_6880<class_3414> equipSound) {
            this.equipSound = equipSound;
            return this;
        }

        public class_10217 method_64210(boolean damageOnHurt) {
            this.damageOnHurt = damageOnHurt;
            return this;
        }

        public class_10192 method_64203() {
            return new class_10192(slot, assetId, equipSound, damageOnHurt);
        }
    }
}
