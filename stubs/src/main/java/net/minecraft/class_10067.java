/* Stand-in for Minecraft 1.21.11's SlimeEntityRenderState. */
package net.minecraft;

public class class_10067 extends class_10042 {
}
