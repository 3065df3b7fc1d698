/* Stand-in for Minecraft 1.21.11's BlockEntityRenderer; nothing is drawn here. */
package net.minecraft;

public interface class_827<T extends class_2586> {
}
