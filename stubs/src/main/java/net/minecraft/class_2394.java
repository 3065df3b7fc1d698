/* Stand-in for Minecraft 1.21.11's ParticleEffect; particles are drawn by the client, so this is a name. */
package net.minecraft;

public record class_2394(String id) {
}
