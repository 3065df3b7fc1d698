/* Stand-in for Minecraft 1.21.11's ToolMaterial; comp_2933 is its attack damage bonus. */
package net.minecraft;

public record class_9886(class_6862<class_2248> incorrectBlocksForDrops, int durability, float speed,
        float comp_2933, int enchantmentValue, class_6862<class_1792> repairItems) {
}
