/* Stand-in for Minecraft 1.21.11's SlimeEntityModel. */
package net.minecraft;

public class class_609 {
    private final class_630 root;

    public class_609(class_630 root) {
        this.root = root;
    }
}
