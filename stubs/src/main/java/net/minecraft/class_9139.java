/* Stand-in for Minecraft 1.21.11's PacketCodec; there is no network here, so it holds nothing. */
package net.minecraft;

public interface class_9139<B, V> {
}
