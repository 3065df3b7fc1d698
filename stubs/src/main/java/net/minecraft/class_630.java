package net.minecraft;

/** Stand-in for Minecraft 1.21.11's ModelPart; nothing is drawn here. */
public class class_630 {
}
