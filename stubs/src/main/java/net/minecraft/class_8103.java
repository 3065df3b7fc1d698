/* Stand-in for Minecraft 1.21.11's DamageTypeTags: the damage type tags the mod reads. */
package net.minecraft;

public final class class_8103 {
    public static final class_6862<class_8110> field_42242 = tag("bypasses_invulnerability");
    public static final class_6862<class_8110> field_42246 = tag("is_fire");
    public static final class_6862<class_8110> field_42250 = tag("is_fall");

    private class_8103() {
    }

    private static class_6862<class_8110> tag(String path) {
        return class_6862.method_40092(class_7924.DAMAGE_TYPE, class_2960.method_60655("minecraft", path));
    }
}
