/* Stand-in for Minecraft 1.21.11's LivingEntityRenderState. */
package net.minecraft;

public class class_10042 extends class_10017 {
}
