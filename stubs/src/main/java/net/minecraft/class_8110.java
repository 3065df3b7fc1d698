/* Stand-in for Minecraft 1.21.11's DamageType: only its message id. */
package net.minecraft;

public record class_8110(String msgId) {
}
