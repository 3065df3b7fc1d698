/* Stand-in for Minecraft 1.21.11's BlockEntityType: a factory and the blocks it serves. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityType;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;

public final class class_2591<T extends class_2586> implements FabricBlockEntityType {
    public static final class_2591<class_2614> field_11888 = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_60655("minecraft", "hopper"), new class_2591<>(class_2614::new, Set.of(class_2246.field_10312)));

    private final FabricBlockEntityTypeBuilder.Factory<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(FabricBlockEntityTypeBuilder.Factory<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = new HashSet<>(blocks);
    }

    public boolean supports(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    @Override
    public void addSupportedBlock(class_2248 block) {
        blocks.add(block);
    }

    @Override
    public String toString() {
        return "BlockEntityType{" + class_7923.field_41181.method_10221(this) + "}";
    }
}
