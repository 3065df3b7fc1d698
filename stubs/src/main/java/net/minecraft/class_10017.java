package net.minecraft;

/** Stand-in for Minecraft 1.21.11's EntityRenderState. */
public class class_10017 {
}
