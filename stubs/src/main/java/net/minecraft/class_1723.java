/* Stand-in for Minecraft 1.21.11's PlayerScreenHandler; there is no client to sync to. */
package net.minecraft;

public class class_1723 {
    public void method_7623() {
    }
}
