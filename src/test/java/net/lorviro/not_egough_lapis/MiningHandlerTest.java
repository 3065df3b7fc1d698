/*
 * Tests the mod's mining enchantments by breaking blocks with an enchanted pickaxe through the
 * player's interaction manager. Each test then checks the world, the drops, the inventory and the
 * tool's damage. mine must run first in each test: it claims a fresh area, joins a player there
 * and gives them the pickaxe. It sets the at and miner fields that place, breakAt, isAir and
 * dropped all read, and all offsets are relative to at.
 */
package net.lorviro.not_egough_lapis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.lorviro.not_egough_lapis.item.ModItems;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1294;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import org.junit.jupiter.api.Test;

class MiningHandlerTest {
    private class_3222 miner;
    private class_2338 at;

    private void mine(class_5321<class_1887> key, int level) {
        at = Host.area();
        miner = Host.player(at);
        miner.method_5673(class_1304.field_6173, Host.enchanted(ModItems.LAPIS_PICKAXE, key, level));
    }

    /**
     * Offsets come in triples of dx, dy, dz. A length not divisible by three throws on the last
     * partial triple.
     */
    private void place(class_2248 block, int... offsets) {
        for (int i = 0; i < offsets.length; i += 3) {
            Host.WORLD.method_8501(at.method_10069(offsets[i], offsets[i + 1], offsets[i + 2]), block.method_9564());
        }
    }

    private boolean breakAt(int dx, int dy, int dz) {
        return miner.field_13974.method_14266(at.method_10069(dx, dy, dz));
    }

    private boolean isAir(int dx, int dy, int dz) {
        return Host.WORLD.method_8320(at.method_10069(dx, dy, dz)).method_26215();
    }

    private int dropped(class_1792 item) {
        // Grows the miner's box by 110 each way, which stays inside the 1000-block gap between
        // areas. Only living item entities count, and their stack sizes are summed.
        return Host.WORLD.method_8390(class_1542.class, miner.method_5829().method_1014(110), e -> e.method_5805()).stream()
                .map(class_1542::method_6983).filter(s -> s.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void flameTouchSmeltsTheRawOreItDropsButNotItemsLyingThere() {
        mine(ModEnchantments.FLAME_TOUCH, 1);
        place(class_2246.field_10212, 2, 0, 0);
        // A raw item is laid beside the ore before mining. It must stay raw, so only the block's
        // own drop is smelted.
        Host.WORLD.method_8649(new class_1542(Host.WORLD, at.method_10263() + 2.5, 65, 0.5, new class_1799(class_1802.field_33400)));
        breakAt(2, 0, 0);
        assertEquals(1, dropped(class_1802.field_8620));
        assertEquals(1, dropped(class_1802.field_33400));
    }

    @Test
    void veinMinerBreaksTheConnectedOreOnly() {
        mine(ModEnchantments.VEIN_MINER, 1);
        // Four ore blocks join face to face, and the stone at 2,1,0 must survive the vein.
        place(class_2246.field_10418, 2, 0, 0, 3, 0, 0, 3, 1, 0, 3, 2, 0);
        place(class_2246.field_10340, 2, 1, 0);
        breakAt(2, 0, 0);
        assertTrue(isAir(3, 0, 0) && isAir(3, 1, 0) && isAir(3, 2, 0) && !isAir(2, 1, 0));
        assertEquals(4, dropped(class_1802.field_8713));
        // 4 damage, one for each ore block broken.
        assertEquals(4, miner.method_6047().method_7919());
    }

    @Test
    void faultLineBreaksTheBlocksBehindAlongTheLook() {
        mine(ModEnchantments.FAULT_LINE, 1);
        // The look points along +x and slightly down. The line breaks 3 and 4 behind the first
        // block, stops before 5, and leaves the side block at z 1.
        miner.setLook(new class_243(1, -0.2, 0));
        place(class_2246.field_10340, 2, 0, 0, 3, 0, 0, 4, 0, 0, 5, 0, 0, 2, 0, 1);
        breakAt(2, 0, 0);
        assertTrue(isAir(3, 0, 0) && isAir(4, 0, 0) && !isAir(5, 0, 0) && !isAir(2, 0, 1));
    }

    @Test
    void greenThumbReplantsTheCrop() {
        mine(ModEnchantments.GREEN_THUMB, 1);
        place(class_2246.field_10293, 1, 0, 0);
        breakAt(1, 0, 0);
        // The crop block is back in place after the break, and one of its items still drops.
        assertTrue(Host.WORLD.method_8320(at.method_10069(1, 0, 0)).method_27852(class_2246.field_10293));
        assertEquals(1, dropped(class_2246.field_10293.method_8389()));
    }

    @Test
    void sonicWaveBreaksTheSquareAroundOnItsLayer() {
        mine(ModEnchantments.SONIC_WAVE, 1);
        // The diagonal blocks on the same layer break, while the block above the centre stays.
        place(class_2246.field_10340, 3, 0, 0, 4, 0, 1, 2, 0, -1, 3, 1, 0);
        breakAt(3, 0, 0);
        assertTrue(isAir(4, 0, 1) && isAir(2, 0, -1) && !isAir(3, 1, 0));
    }

    @Test
    void lapisResonanceAddsLapisFromEachLapisOre() {
        mine(ModEnchantments.LAPIS_RESONANCE, 3);
        Host.enchant(miner.method_6047(), ModEnchantments.VEIN_MINER, 1);
        place(class_2246.field_10090, 2, 0, 0, 3, 0, 0, 4, 0, 0);
        place(class_2246.field_29028, 2, 0, 2);
        breakAt(2, 0, 0);
        breakAt(2, 0, 2);
        // Vein miner breaks the three ore blocks in line, and at level 3 each gives 4 plus 3 more,
        // so 3 * (4 + 3). The separate ore of the second kind adds 4 + 3, 28 in total.
        assertEquals(3 * (4 + 3) + 4 + 3, dropped(class_1802.field_8759));
    }

    @Test
    void autoFuelBurnsMinedCoalToRepairTheTool() {
        mine(ModEnchantments.AUTO_FUEL, 1);
        miner.method_6047().method_7974(30);
        place(class_2246.field_10418, 2, 0, 0);
        breakAt(2, 0, 0);
        assertEquals(0, dropped(class_1802.field_8713));
        // The coal burns instead of dropping. From 30 damage, mining adds 1 and the burn repairs
        // 10, leaving 21.
        assertEquals(30 + 1 - 10, miner.method_6047().method_7919());
    }

    @Test
    void luckyMinerSometimesDoublesTheDrops() {
        mine(ModEnchantments.LUCKY_MINER, 3);
        // Forty stone blocks in a row. Bounds of 40 and 80, both excluded, mean at least one break
        // must double and not all of them may.
        for (int x = 2; x < 42; x++) {
            place(class_2246.field_10340, x, 0, 3);
            breakAt(x, 0, 3);
        }
        int stone = dropped(class_2246.field_10340.method_8389());
        assertTrue(stone > 40 && stone < 80, "" + stone);
    }

    @Test
    void experienceOreReleasesExperienceFromOresOnly() {
        mine(ModEnchantments.EXPERIENCE_ORE, 2);
        Host.enchant(miner.method_6047(), ModEnchantments.SONIC_WAVE, 1);
        // Sonic wave also breaks the stone beside the ore, yet just one orb worth 4 appears, so
        // the stone gives none.
        place(class_2246.field_10442, 2, 0, 0);
        place(class_2246.field_10340, 3, 0, 0);
        breakAt(2, 0, 0);
        List<class_1303> orbs = Host.WORLD.method_8390(class_1303.class, miner.method_5829().method_1014(5), e -> true);
        assertEquals(1, orbs.size());
        assertEquals(4, orbs.get(0).getAmount());
    }

    @Test
    void lumberjackFellsTheWholeTrunk() {
        mine(ModEnchantments.LUMBERJACK, 1);
        place(class_2246.field_10431, 2, 0, 0, 2, 1, 0, 2, 2, 0, 2, 3, 0);
        // The block on top of the trunk is not a log and must stay.
        place(class_2246.field_10503, 2, 4, 0);
        breakAt(2, 0, 0);
        assertTrue(isAir(2, 3, 0) && !isAir(2, 4, 0));
        assertEquals(4, dropped(class_2246.field_10431.method_8389()));
    }

    @Test
    void telekinesisSendsDropsToTheInventory() {
        mine(ModEnchantments.TELEKINESIS, 1);
        place(class_2246.field_10090, 2, 0, 0);
        breakAt(2, 0, 0);
        assertEquals(0, dropped(class_1802.field_8759));
        assertEquals(4, miner.method_31548().count(class_1802.field_8759));
    }

    @Test
    void magnetismPullsLyingItemsToThePlayer() {
        mine(ModEnchantments.MAGNETISM, 1);
        class_1542 item = new class_1542(Host.WORLD, at.method_10263() + 5.5, 64, 0.5, new class_1799(class_1802.field_8687));
        Host.WORLD.method_8649(item);
        place(class_2246.field_10340, 2, 0, 0);
        breakAt(2, 0, 0);
        // After one break the lying item ends exactly at the miner's x.
        assertEquals(miner.method_73189().field_1352, item.method_23317());
    }

    @Test
    void versatilityGivesHasteWhenMining() {
        mine(ModEnchantments.VERSATILITY, 1);
        place(class_2246.field_10340, 2, 0, 0);
        breakAt(2, 0, 0);
        assertTrue(miner.method_6059(class_1294.field_5917));
    }

    @Test
    void prospectorSometimesFindsLapisInStone() {
        mine(ModEnchantments.PROSPECTOR, 3);
        // 100 stone blocks must give between 4 and 39 of the item in total.
        for (int x = 2; x < 102; x++) {
            place(class_2246.field_10340, x, 0, 3);
            breakAt(x, 0, 3);
        }
        int lapis = dropped(class_1802.field_8759);
        assertTrue(lapis > 3 && lapis < 40, "" + lapis);
    }
}
