package net.minecraft;

/** Stand-in for Minecraft 1.21.11's SlimeEntityModel. */
public class class_609 {
    private final class_630 root;

    public class_609(class_630 root) {
        this.root = root;
    }
}
