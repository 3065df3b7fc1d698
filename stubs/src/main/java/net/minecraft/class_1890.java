/* Stand-in for Minecraft 1.21.11's EnchantmentHelper. */
package net.minecraft;

import java.util.function.Consumer;

public final class class_1890 {
    private class_1890() {
    }

    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.method_58695(class_9334.field_49633, class_9304.field_49385).method_57536(enchantment);
    }

    /** Edits the stack's enchantments (stored ones on an enchanted book) and returns the result. */
    public static class_9304 method_57531(class_1799 stack, Consumer<class_9304.class_9305> edit) {
        // Picked by item; Minecraft checks for a stored-enchantments component.
        class_9331<class_9304> type = stack.method_31574(class_1802.field_8598) ? class_9334.field_49643 : class_9334.field_49633;
        class_9304.class_9305 builder = new class_9304.class_9305(stack.method_58695(type, class_9304.field_49385));
        edit.accept(builder);
        class_9304 result = builder.method_57549();
        stack.method_57379(type, result);
        return result;
    }
}
