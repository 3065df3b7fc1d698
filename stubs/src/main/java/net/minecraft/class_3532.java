package net.minecraft;

/** Stand-in for Minecraft 1.21.11's MathHelper. */
public final class class_3532 {
    private class_3532() {
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }
}
