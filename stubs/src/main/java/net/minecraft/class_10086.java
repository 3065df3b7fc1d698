/* Stand-in for Minecraft 1.21.11's ZombieEntityRenderState. */
package net.minecraft;

public class class_10086 extends class_10042 {
}
