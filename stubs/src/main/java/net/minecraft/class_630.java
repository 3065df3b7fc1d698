/* Stand-in for Minecraft 1.21.11's ModelPart; nothing is drawn here. */
package net.minecraft;

public class class_630 {
}
