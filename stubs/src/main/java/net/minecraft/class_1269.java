/* Stand-in for Minecraft 1.21.11's ActionResult. */
package net.minecraft;

/**
 * Plain named records, not Minecraft's sealed result types.
 */
public record class_1269(String name) {
    public static final class_1269 field_5812 = new class_1269("success");
    public static final class_1269 field_52422 = new class_1269("success_server");
    public static final class_1269 field_21466 = new class_1269("consume");
    public static final class_1269 field_5811 = new class_1269("pass");
}
