package net.minecraft;

/** Stand-in for Minecraft 1.21.11's SlimeEntityRenderState. */
public class class_10067 extends class_10042 {
}
