/*
 * Checks that the mod's enchantments, on lapis armour pieces or on one other item, act on their
 * wearer, on nearby hostiles or on the blocks around them as the world ticks. Each test builds
 * players through the helpers below, sets up blocks, health or motion, advances time with
 * Host.tick and then asserts. The has helper ticks before it reads, so an effect must appear
 * within the ticks passed, and ticks from one check carry over into the next check on the same
 * player.
 */
package net.lorviro.not_egough_lapis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.lorviro.not_egough_lapis.item.ModItems;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import org.junit.jupiter.api.Test;

class PassiveTickHandlerTest {
    /**
     * Index-aligned with SLOT: wearing puts PIECE[i] into SLOT[i], 0 being the head and 3 the
     * feet, and any index outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    private static final class_1792[] PIECE = {Host.item(NotEnoughLapis.id("lapis_helmet")), ModItems.LAPIS_CHESTPLATE, ModItems.LAPIS_LEGGINGS, ModItems.LAPIS_BOOTS};
    private static final class_1304[] SLOT = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    /** A player wearing the piece (0 head .. 3 feet) with the enchantment. */
    private static class_3222 wearing(int piece, class_5321<class_1887> key, int level) {
        class_3222 player = Host.player(Host.area());
        player.method_5673(SLOT[piece], Host.enchanted(PIECE[piece], key, level));
        return player;
    }

    /**
     * dy moves up from the block position given by method_24515: 0 fills the player's own cell, as
     * the water test needs, and -1 the cell below, as the ice and step tests need.
     */
    private static void setUnder(class_3222 player, int dy, class_2248 block) {
        Host.WORLD.method_8501(player.method_24515().method_10069(0, dy, 0), block.method_9564());
    }

    private static boolean has(class_3222 player, class_6880<class_1291> effect, int ticks) {
        Host.tick(ticks);
        return player.method_6059(effect);
    }

    private static class_1642 zombieBy(class_3222 player, int dx) {
        return Host.zombie(player.method_24515().method_10069(dx, 0, 0));
    }

    @Test
    void effectGivingEnchantmentsGiveTheirEffect() {
        assertTrue(has(wearing(0, ModEnchantments.GLOW, 1), class_1294.field_5925, 20));
        assertTrue(has(wearing(3, ModEnchantments.LEAP, 2), class_1294.field_5913, 20));
        assertTrue(has(wearing(0, ModEnchantments.CURSE_OF_HUNGER, 1), class_1294.field_5903, 20));
        assertTrue(has(wearing(1, ModEnchantments.CURSE_OF_THE_BEACON, 1), class_1294.field_5912, 20));
    }

    @Test
    void waterEnchantmentsActOnlyInWater() {
        // The helmet carries OXYGEN and the boots DOLPHIN_GRACE, and the first check runs before
        // anything is placed, so both must stay off until the player's own cell holds
        // class_2246.field_10382.
        class_3222 diver = wearing(0, ModEnchantments.OXYGEN, 1);
        diver.method_5673(class_1304.field_6166, Host.enchanted(ModItems.LAPIS_BOOTS, ModEnchantments.DOLPHIN_GRACE, 1));
        assertFalse(has(diver, class_1294.field_5923, 20));
        setUnder(diver, 0, class_2246.field_10382);
        assertTrue(has(diver, class_1294.field_5923, 20) && diver.method_6059(class_1294.field_5900));
    }

    @Test
    void iceJumpGivesJumpBoostOnIceOnly() {
        class_3222 player = wearing(3, ModEnchantments.ICE_JUMP, 1);
        assertFalse(has(player, class_1294.field_5913, 20));
        setUnder(player, -1, class_2246.field_10295);
        assertTrue(has(player, class_1294.field_5913, 20));
    }

    @Test
    void cleansingEnchantmentsRemoveTheirEffects() {
        class_3222 player = wearing(1, ModEnchantments.ANTIDOTE, 1);
        player.method_5673(class_1304.field_6172, Host.enchanted(ModItems.LAPIS_LEGGINGS, ModEnchantments.GRAVITY_SHIELD, 1));
        for (var effect : java.util.List.of(class_1294.field_5899, class_1294.field_5920, class_1294.field_5902)) {
            player.method_6092(new class_1293(effect, 200, 0));
        }
        // The test leaves open which of ANTIDOTE and GRAVITY_SHIELD clears which of the three
        // effects; it only needs all three gone after this 20-tick wait.
        Host.tick(20);
        assertFalse(player.method_6059(class_1294.field_5899) || player.method_6059(class_1294.field_5920)
                || player.method_6059(class_1294.field_5902));
        class_3222 warm = wearing(1, ModEnchantments.WARM_BLOOD, 1);
        warm.method_6092(new class_1293(class_1294.field_5909, 200, 0));
        assertFalse(has(warm, class_1294.field_5909, 20));
    }

    @Test
    void adrenalineActsOnlyAtLowHealth() {
        class_3222 player = wearing(1, ModEnchantments.ADRENALINE, 1);
        // The first check runs before method_6033(5F) and the second after it, so the point where
        // ADRENALINE starts must lie between 5 and the player's starting value.
        assertFalse(has(player, class_1294.field_5910, 20));
        player.method_6033(5F);
        assertTrue(has(player, class_1294.field_5910, 20) && player.method_6059(class_1294.field_5904));
    }

    @Test
    void photosynthesisHeals() {
        class_3222 player = wearing(0, ModEnchantments.PHOTOSYNTHESIS, 2);
        player.method_6033(10F);
        Host.tick(40);
        // From 10, level 2 must add exactly 2 over the 40 ticks to read 12; assertEquals has no
        // tolerance here, so any other rate or interval fails.
        assertEquals(12F, player.method_6032());
    }

    @Test
    void auraEnchantmentsReachHostilesInRange() {
        class_3222 radar = wearing(0, ModEnchantments.RADAR, 1);
        // The zombies stand 20 and 40 blocks along x, so RADAR must reach 20 but not 40;
        // FROZEN_AURA is tried at 3 blocks and LAPIS_HEX at 6.
        class_1642 seen = zombieBy(radar, 20);
        class_1642 unseen = zombieBy(radar, 40);
        class_3222 cold = wearing(1, ModEnchantments.FROZEN_AURA, 1);
        class_1642 slowed = zombieBy(cold, 3);
        class_3222 archer = Host.player(Host.area());
        archer.method_5673(class_1304.field_6171, Host.enchanted(class_1802.field_8102, ModEnchantments.LAPIS_HEX, 1));
        class_1642 hexed = zombieBy(archer, 6);
        Host.tick(20);
        assertTrue(seen.method_6059(class_1294.field_5912) && !unseen.method_6059(class_1294.field_5912));
        assertTrue(slowed.method_6059(class_1294.field_5909));
        assertTrue(hexed.method_6059(class_1294.field_5911));
    }

    @Test
    void lapisDependencyWeakensOnlyWithoutLapis() {
        class_3222 player = wearing(2, ModEnchantments.LAPIS_DEPENDENCY, 1);
        assertTrue(has(player, class_1294.field_5911, 20));
        // The effect from the first 20 ticks may still be running, so it is removed first;
        // otherwise the false check below would see the old effect instead of testing that
        // carrying class_1802.field_8759 stops a new one.
        player.method_6016(class_1294.field_5911);
        player.method_7270(new class_1799(class_1802.field_8759));
        assertFalse(has(player, class_1294.field_5911, 20));
    }

    @Test
    void fallingEnchantmentsSlowTheFall() {
        class_3222 cloud = wearing(3, ModEnchantments.CLOUD_WALK, 1);
        cloud.method_18800(0, -1, 0);
        cloud.field_6017 = 5;
        class_3222 lifted = wearing(1, ModEnchantments.UPDRAFT, 2);
        lifted.method_18800(0, -1, 0);
        // Both downward speeds start at -1: CLOUD_WALK must make it exactly -0.1 and take
        // field_6017 from 5 to 0 in one tick, while UPDRAFT at level 2 must leave -0.8, compared
        // within 1e-9.
        Host.tick(1);
        assertEquals(-0.1, cloud.method_18798().field_1351);
        assertEquals(0F, cloud.field_6017);
        assertEquals(-0.8, lifted.method_18798().field_1351, 1e-9);
    }

    @Test
    void stepEnchantmentsChangeTheBlocksUnderfoot() {
        class_3222 frost = wearing(3, ModEnchantments.FROST_STEP, 1);
        setUnder(frost, -1, class_2246.field_10382);
        // This second target, two blocks off on both x and z, means FROST_STEP must reach
        // diagonally at least that far, not just the block straight below.
        Host.WORLD.method_8501(frost.method_24515().method_10069(2, -1, 2), class_2246.field_10382.method_9564());
        class_3222 bloom = wearing(3, ModEnchantments.BLOOM_STEP, 1);
        setUnder(bloom, -1, class_2246.field_10219);
        Host.tick(1);
        assertTrue(Host.WORLD.method_8320(frost.method_24515().method_10069(0, -1, 0)).method_27852(class_2246.field_10295));
        assertTrue(Host.WORLD.method_8320(frost.method_24515().method_10069(2, -1, 2)).method_27852(class_2246.field_10295));
        // BLOOM_STEP changes the player's own cell, one above the class_2246.field_10219 placed
        // below, into class_2246.field_10182.
        assertTrue(Host.WORLD.method_8320(bloom.method_24515()).method_27852(class_2246.field_10182));
    }

    @Test
    void rainbowTrailGivesSpeedWhileMoving() {
        class_3222 player = wearing(3, ModEnchantments.RAINBOW_TRAIL, 1);
        // Only one tick is given each time: standing still must give no class_1294.field_5904, and
        // after method_18800(0.2, 0, 0) the very next tick must give it.
        assertFalse(has(player, class_1294.field_5904, 1));
        player.method_18800(0.2, 0, 0);
        assertTrue(has(player, class_1294.field_5904, 1));
    }
}
