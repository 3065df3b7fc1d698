package net.minecraft;

/** Stand-in for Minecraft 1.21.11's BlockEntityRenderer; nothing is drawn here. */
public interface class_827<T extends class_2586> {
}
