package net.minecraft;

/** Stand-in for Minecraft 1.21.11's ZombieEntityRenderState. */
public class class_10086 extends class_10042 {
}
