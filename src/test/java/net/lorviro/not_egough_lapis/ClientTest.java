/*
 * Checks the mod's client-facing and data-driven parts on the Host server. It covers tooltip lines
 * for enchanted books and Traveler's Backpack items, entity renderers and their shipped textures,
 * the lapis mine loot table, the backpack experience bonus and the ore feature added to biomes.
 * Tooltips are compared by translation key, read through tooltipKeys, rather than by rendered
 * text.
 */
package net.lorviro.not_egough_lapis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.tiviacz.travelersbackpack.attachment.AttachmentUtils;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.lorviro.not_egough_lapis.registry.ModDataComponents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.lorviro.not_egough_lapis.registry.ModEntities;
import net.lorviro.not_egough_lapis.world.ModWorldGen;
import net.minecraft.class_10017;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_922;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * The lapis backpack item, looked up through Host under the travelersbackpack namespace.
     */
    private static final class_1792 BACKPACK = Host.item(class_2960.method_60655("travelersbackpack", "lapis"));

    /**
     * Assumes every tooltip line has class_2588 content; any other line makes the cast throw
     * ClassCastException.
     */
    private static List<String> tooltipKeys(class_1799 stack) {
        return stack.getTooltip(class_1792.class_9635.DEFAULT, class_1836.BASIC).stream()
                .map(line -> ((class_2588) line.method_10851()).method_11022()).toList();
    }

    @Test
    void enchantmentDescriptionGoesUnderItsNameOnce() {
        class_1799 book = new class_1799(class_1802.field_8598);
        net.minecraft.class_1890.method_57531(book, b -> { });
        // The book starts with an empty enchantment set, and after VENOM 2 the expected list holds
        // the description key once, straight after the name.
        Host.enchant(book, ModEnchantments.VENOM, 2);
        assertEquals(List.of("item.minecraft.enchanted_book", "enchantment.not_egough_lapis.venom",
                "enchantment.not_egough_lapis.venom.desc"), tooltipKeys(book));
    }

    @Test
    void backpackTooltipShowsItsModeTheSuperOneWinning() {
        // With both flags true only the super compressed lines show. With the super flag false the
        // compressed key comes second, and a backpack with neither flag has only its name line.
        class_1799 both = new class_1799(BACKPACK);
        both.method_57379(ModDataComponents.BACKPACK_COMPRESSED, true);
        both.method_57379(ModDataComponents.BACKPACK_SUPER, true);
        assertEquals(List.of("item.travelersbackpack.lapis", "backpack.not_egough_lapis.super_compressed",
                "backpack.not_egough_lapis.super_compressed.desc"), tooltipKeys(both));
        both.method_57379(ModDataComponents.BACKPACK_SUPER, false);
        assertEquals("backpack.not_egough_lapis.compressed", tooltipKeys(both).get(1));
        assertEquals(1, tooltipKeys(new class_1799(BACKPACK)).size());
    }

    @Test
    void renderersGiveTheirTexturesWhichShip() {
        for (var type : List.of(ModEntities.LAPIS_SLIME, ModEntities.NECROMANCER_ALLY)) {
            // Each renderer's texture must be textures/entity/<registry path>.png in the mod's
            // namespace, and that file must exist as a resource under /assets/not_egough_lapis/.
            var renderer = (class_922<?, class_10017, ?>) EntityRendererRegistry.create(type, new class_5617.class_5618());
            class_2960 texture = renderer.method_3885(renderer.method_55269());
            assertEquals(NotEnoughLapis.id("textures/entity/" + class_7923.field_41177.method_10221(type).method_12832() + ".png"), texture);
            assertNotNull(getClass().getResource("/assets/not_egough_lapis/" + texture.method_12832()));
        }
    }

    @Test
    void lapisMineTableRollsABackpackAboutSixPercentOfTheTime() {
        var table = Host.SERVER.getLootTables().get(NotEnoughLapis.id("chests/lapis_mine"));
        assertEquals(3, table.poolCount());
        // The fixed seed 7 makes the count repeatable. Across 10,000 rolls the number of matching
        // stacks must land between 500 and 700, about 6%.
        class_5819 random = new class_5819(7L);
        int backpacks = 0;
        for (int i = 0; i < 10000; i++) {
            backpacks += (int) table.roll(random).stream().filter(s -> s.method_31574(BACKPACK)).count();
        }
        assertTrue(backpacks > 500 && backpacks < 700, "" + backpacks);
    }

    @Test
    void upgradedBackpackAddsExperienceOnGainsOnly() {
        class_3222 player = Host.player(Host.area());
        class_1799 backpack = new class_1799(BACKPACK);
        backpack.method_57379(ModDataComponents.BACKPACK_SUPER, true);
        AttachmentUtils.equipBackpack(player, backpack);
        // Setting the field straight to 100 must not count as a gain, so one tick later it still
        // reads 100.
        player.field_7495 = 100;
        Host.tick(1);
        assertEquals(100, player.field_7495);
        player.method_7255(10);
        Host.tick(1);
        // The 10 granted through method_7255 must come out as 120 or 130, that is 10 or 20 extra.
        // The later drop to 50 must receive no bonus.
        assertTrue(player.field_7495 == 120 || player.field_7495 == 130, "" + player.field_7495);
        player.field_7495 = 50;
        Host.tick(2);
        assertEquals(50, player.field_7495);
    }

    @Test
    void overworldBiomesGetTheExtraLapisOre() {
        var plains = Host.SERVER.getBiomes().get(class_2960.method_60655("minecraft", "plains"));
        var nether = Host.SERVER.getBiomes().get(class_2960.method_60655("minecraft", "nether_wastes"));
        // The first feature of plains in this step must be EXTRA_LAPIS_ORE, and the nether wastes
        // list for the same step must be empty.
        var ores = plains.getFeatures(class_2893.class_2895.field_13176);
        assertEquals(ModWorldGen.EXTRA_LAPIS_ORE, ((net.minecraft.class_6880.class_6883<?>) ores.get(0)).method_40237());
        assertTrue(nether.getFeatures(class_2893.class_2895.field_13176).isEmpty());
    }
}
