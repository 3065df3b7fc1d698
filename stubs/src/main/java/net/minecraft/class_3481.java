/* Stand-in for Minecraft 1.21.11's BlockTags: the tags the mod's tool materials name. */
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_49925 = tag("incorrect_for_diamond_tool");
    public static final class_6862<class_2248> field_49926 = tag("incorrect_for_iron_tool");

    private class_3481() {
    }

    private static class_6862<class_2248> tag(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", path));
    }
}
