/* Stand-in for Minecraft 1.21.11's BlockHitResult: the block that was clicked. */
package net.minecraft;

public class class_3965 {
    private final class_2338 pos;

    /**
     * Only a position here; Minecraft's also holds the side and hit point.
     */
    public class_3965(class_2338 pos) {
        this.pos = pos;
    }

    public class_2338 getBlockPos() {
        return pos;
    }
}
