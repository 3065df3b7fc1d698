/* Stand-in for Minecraft 1.21.11's PacketCodecs. */
package net.minecraft;

public final class class_9135 {
    public static final class_9139<Object, Boolean> field_48547 = new class_9139<>() {
    };

    private class_9135() {
    }
}
