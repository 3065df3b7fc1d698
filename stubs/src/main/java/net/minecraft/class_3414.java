/* Stand-in for Minecraft 1.21.11's SoundEvent; sounds are played by the client, so this is a name. */
package net.minecraft;

/**
 * The id is a plain string here, not Minecraft's identifier.
 */
public record class_3414(String id) {
}
