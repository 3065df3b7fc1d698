/* Stand-in for Minecraft 1.21.11's BeaconBlockEntityRenderer. */
package net.minecraft;

public class class_822<T extends class_2586 & class_10633> implements class_827<T> {
}
