/* Stand-in for Minecraft 1.21.11's EntityAttributes. */
package net.minecraft;

public final class class_5134 {
    /**
     * Direct entries with no key; the game's are registry references.
     */
    public static final class_6880<class_1320> MAX_HEALTH = of("max_health", 20);
    public static final class_6880<class_1320> field_23721 = of("attack_damage", 2);
    public static final class_6880<class_1320> field_23723 = of("attack_speed", 4);
    public static final class_6880<class_1320> field_23726 = of("luck", 0);

    private class_5134() {
    }

    private static class_6880<class_1320> of(String id, double fallback) {
        return class_6880.method_40223(new class_1320(id, fallback));
    }
}
