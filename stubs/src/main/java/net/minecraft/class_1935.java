package net.minecraft;

/** Stand-in for Minecraft 1.21.11's ItemConvertible. */
public interface class_1935 {
    class_1792 method_8389();
}
