/* Stand-in for Minecraft 1.21.11's EquipmentAsset; the mod only names its keys. */
package net.minecraft;

public final class class_10394 {
    private class_10394() {
    }
}
