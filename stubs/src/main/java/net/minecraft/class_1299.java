/* Stand-in for Minecraft 1.21.11's EntityType: a factory, a spawn group and a size. */
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> PLAYER = vanilla("player", null, 0.6F, 1.8F);
    public static final class_1299<class_1542> ITEM = vanilla("item", null, 0.25F, 0.25F);
    public static final class_1299<class_1665> ARROW = vanilla("arrow", null, 0.5F, 0.5F);
    public static final class_1299<class_1541> TNT = vanilla("tnt", class_1541::new, 0.98F, 0.98F);
    public static final class_1299<class_1701> TNT_MINECART = vanilla("tnt_minecart", class_1701::new, 0.98F, 0.7F);
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1538::new, 0F, 0F);
    public static final class_1299<class_1531> field_6131 = vanilla("armor_stand", class_1531::new, 0.5F, 1.975F);
    public static final class_1299<class_1303> EXPERIENCE_ORB = vanilla("experience_orb", class_1303::new, 0.5F, 0.5F);
    public static final class_1299<class_1642> ZOMBIE = vanilla("zombie", class_1642::new, 0.6F, 1.95F);

    static {
        class_5132.register(ZOMBIE, class_1642.method_26940().build());
    }

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
    }

    /**
     * Every type gets spawn group MISC here, even the zombie, which Minecraft puts in MONSTER.
     */
    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", id),
                new class_1299<>(factory, class_1311.MISC, width, height));
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    /** Creates the entity at the bottom centre of the block and spawns it. */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = create(world);
        entity.setPosition(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(entity);
        return entity;
    }

    /** Stand-in for EntityType.EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** Stand-in for EntityType.Builder. */
    public static final class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Eye height, spawn box scale and tracking range are ignored here; Minecraft's builder
         * stores each.
         */
        public class_1300<T> method_55687(float eyeHeight) {
            return this;
        }

        public class_1300<T> method_58630(float spawnBoxScale) {
            return this;
        }

        public class_1300<T> method_27299(int maxTrackingRange) {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, spawnGroup, width, height);
        }
    }
}
