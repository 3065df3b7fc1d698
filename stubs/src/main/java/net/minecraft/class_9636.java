/* Stand-in for Minecraft 1.21.11's EnchantmentTags: the curse and treasure tags. */
package net.minecraft;

public final class class_9636 {
    public static final class_6862<class_1887> field_51551 =
            class_6862.method_40092(class_7924.field_41265, class_2960.method_60655("minecraft", "curse"));
    public static final class_6862<class_1887> field_51557 =
            class_6862.method_40092(class_7924.field_41265, class_2960.method_60655("minecraft", "treasure"));

    private class_9636() {
    }
}
