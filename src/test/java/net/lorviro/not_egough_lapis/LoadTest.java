/*
 * Checks that the mod boots through the loader on the shared server and registers its content
 * under its own ids. That content includes blocks, items, a block entity type, an entity, tabs and
 * a client renderer, each checked for its expected type or properties. A second test checks that
 * three of its tools turn blocks into others when used on them.
 */
package net.lorviro.not_egough_lapis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.lorviro.not_egough_lapis.block.LapisHopperBlock;
import net.lorviro.not_egough_lapis.block.ModBlocks;
import net.lorviro.not_egough_lapis.client.LapisSlimeRenderer;
import net.lorviro.not_egough_lapis.item.ModItems;
import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.lorviro.not_egough_lapis.registry.ModEntities;
import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Builds ids through NotEnoughLapis.id, so every lookup uses the same namespace as
     * registration.
     */
    private static class_2960 id(String path) {
        return NotEnoughLapis.id(path);
    }

    @Test
    void bootsThroughTheLoaderAndRegistersItsContent() {
        assertTrue(Host.SERVER != null && FabricLoader.getInstance().isModLoaded("not_egough_lapis"));
        assertInstanceOf(LapisHopperBlock.class, class_7923.field_41175.get(id("lapis_hopper")));
        assertInstanceOf(class_1747.class, class_7923.field_41178.get(id("lapis_generator")));
        // The super compressed sword must have the expected rarity.
        assertEquals(class_1814.field_8904, ModItems.SUPER_COMPRESSED_LAPIS_SWORD.getRarity());
        // 12 * 11 is the helmet's expected durability, so a change to its armour material shows up
        // here.
        assertEquals(12 * 11, ModItems.LAPIS_HELMET.getMaxDamage());
        // Reads the attribute from the pickaxe stack's default modifiers and expects 6.5.
        assertEquals(6.5, new net.minecraft.class_1799(ModItems.SUPER_COMPRESSED_LAPIS_PICKAXE)
                .method_58694(class_9334.ATTRIBUTE_MODIFIERS).value(class_5134.field_23721));
        assertEquals(ModBlockEntities.LAPIS_BEACON, class_7923.field_41181.get(id("lapis_beacon")));
        assertEquals(ModEntities.LAPIS_SLIME, class_7923.field_41177.get(id("lapis_slime")));
        assertTrue(class_7923.field_49658.get(id("backpack_super")) != null);
        // All three tab ids must resolve in the tab registry, and the tab name is passed as the
        // failure message.
        for (String tab : new String[]{"not_egough_lapis", "combo", "enchantments"}) {
            assertTrue(class_7923.field_44687.get(id(tab)) != null, tab);
        }
        // The block entity type must support the mod's hopper block state.
        assertTrue(class_2591.field_11888.supports(ModBlocks.LAPIS_HOPPER.method_9564()));
        // Creating a renderer for the slime entity must give a LapisSlimeRenderer.
        assertInstanceOf(LapisSlimeRenderer.class,
                EntityRendererRegistry.create(ModEntities.LAPIS_SLIME, new class_5617.class_5618()));
    }

    @Test
    void lapisAxesShovelsAndHoesStripFlattenAndTill() {
        class_2338 at = Host.area();
        class_3222 player = Host.player(at);
        class_1792[] tools = {ModItems.LAPIS_AXE, ModItems.COMPRESSED_LAPIS_SHOVEL, ModItems.SUPER_COMPRESSED_LAPIS_HOE};
        // Each row pairs a starting block with the block expected after using the tool at the same
        // index on it.
        class_2248[][] blocks = {{class_2246.field_10431, class_2246.field_10519},
                {class_2246.field_10219, class_2246.field_10194}, {class_2246.field_10566, class_2246.field_10362}};
        for (int i = 0; i < tools.length; i++) {
            // Each tool uses its own column at z 2, so the conversions do not touch each other.
            class_2338 pos = at.method_10069(i, 0, 2);
            Host.WORLD.method_8501(pos, blocks[i][0].method_9564());
            player.method_5673(class_1304.field_6173, new class_1799(tools[i]));
            // Uses the block state with a hit result for that position while the tool is in the
            // main hand.
            Host.WORLD.method_8320(pos).onUse(Host.WORLD, player, new class_3965(pos));
            assertTrue(Host.WORLD.method_8320(pos).method_27852(blocks[i][1]), tools[i].getTranslationKey());
        }
    }
}
