package net.minecraft;

/** Stand-in for Minecraft 1.21.11's EquipmentAsset; the mod only names its keys. */
public final class class_10394 {
    private class_10394() {
    }
}
