package net.minecraft;

/** Stand-in for Minecraft 1.21.11's LivingEntityRenderState. */
public class class_10042 extends class_10017 {
}
