/* Stand-in for Minecraft 1.21.11's DataComponentTypes: the vanilla components the mod reads or sets. */
package net.minecraft;

public final class class_9334 {
    /**
     * Unlike the game's components, these get no codec and are not registered.
     */
    public static final class_9331<class_9304> field_49633 = class_9331.<class_9304>method_57873().method_57880();
    public static final class_9331<class_9304> field_49643 = class_9331.<class_9304>method_57873().method_57880();
    public static final class_9331<class_10192> field_54196 = class_9331.<class_10192>method_57873().method_57880();
    public static final class_9331<class_3902> field_54197 = class_9331.<class_3902>method_57873().method_57880();
    public static final class_9331<class_9285> ATTRIBUTE_MODIFIERS = class_9331.<class_9285>method_57873().method_57880();

    private class_9334() {
    }
}
