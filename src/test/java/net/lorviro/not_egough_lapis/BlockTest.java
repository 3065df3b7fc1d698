/*
 * Drives a running game server through Host to check the mod's blocks: the Lapis Beacon, the Lapis
 * Generator, the Lapis Hopper and the Super Lapis Block. Each test places blocks with set,
 * interacts through use, advances time with Host.tick and then inspects players, block entities
 * and nearby item or slime entities. Player messages are read back by translation key through
 * lastMessage. Saved block data is reloaded into a freshly placed block to check what survives the
 * replacement.
 */
package net.lorviro.not_egough_lapis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.lorviro.not_egough_lapis.block.LapisGeneratorBlockEntity;
import net.lorviro.not_egough_lapis.block.ModBlocks;
import net.lorviro.not_egough_lapis.entity.LapisSlime;
import net.lorviro.not_egough_lapis.item.ModItems;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2588;
import net.minecraft.class_2614;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

class BlockTest {
    private static void set(class_2338 pos, class_2248 block) {
        Host.WORLD.method_8501(pos, block.method_9564());
    }

    /**
     * Calls the block state's onUse directly with a hit result at pos, so the returned value is
     * whatever the block itself answers.
     */
    private static class_1269 use(class_3222 player, class_2338 pos) {
        return Host.WORLD.method_8320(pos).onUse(Host.WORLD, player, new class_3965(pos));
    }

    /**
     * Assumes the latest message's content is a class_2588 and returns its key. Any other content
     * makes the cast throw ClassCastException.
     */
    private static String lastMessage(class_3222 player) {
        return ((class_2588) player.getMessages().get(player.getMessages().size() - 1).method_10851()).method_11022();
    }

    /**
     * Builds four tiers under the beacon: tier t sits t blocks below it and spans (2t+1) by (2t+1)
     * blocks, giving 3x3, 5x5, 7x7 and 9x9, 164 base blocks in all. The returned player stands 3
     * blocks along x from the beacon, a spot the tests expect to be in range.
     */
    private static class_3222 beaconOn(class_2338 beacon, class_2248 base) {
        for (int tier = 1; tier <= 4; tier++) {
            for (int dx = -tier; dx <= tier; dx++) {
                for (int dz = -tier; dz <= tier; dz++) {
                    set(beacon.method_10069(dx, -tier, dz), base);
                }
            }
        }
        set(beacon, ModBlocks.LAPIS_BEACON);
        return Host.player(beacon.method_10069(3, 0, 0));
    }

    @Test
    void lapisBeaconBlessesPlayersAndGrantsItsAdvancementOnlyOnAPureSuperPyramid() {
        class_2338 pure = Host.area();
        class_3222 onSuper = beaconOn(pure, ModBlocks.SUPER_COMPRESSED_LAPIS_BLOCK);
        class_3222 onPlain = beaconOn(Host.area(), class_2246.field_10441);
        // This player is 60 blocks from the super pyramid, and the test expects no effect there.
        class_3222 far = Host.player(pure.method_10069(60, 0, 0));
        Host.tick(80);
        // Both pyramids must give the effects, but the advancement's "code" criterion must be
        // granted only to the player by the super pyramid.
        var advancement = Host.SERVER.method_3851().method_12896(NotEnoughLapis.id("lapis_beacon"));
        for (class_3222 player : new class_3222[]{onSuper, onPlain}) {
            assertTrue(player.method_6059(class_1294.field_5904) && player.method_6059(class_1294.field_5924));
        }
        assertFalse(far.method_6059(class_1294.field_5904));
        assertTrue(onSuper.method_14236().isGranted(advancement, "code"));
        assertFalse(onPlain.method_14236().isGranted(advancement, "code"));

        // Using a complete beacon must return the same result as a successful generator use and
        // send the effect message.
        assertEquals(class_1269.field_52422, use(onSuper, pure));
        assertEquals("block.not_egough_lapis.lapis_beacon.effect", lastMessage(onSuper));
        // Reads the first message rather than the last, because that one carries the chosen effect
        // as its first argument, and its key must be haste.
        Object effect = ((class_2588) onSuper.getMessages().get(0).method_10851()).getArgs()[0];
        assertEquals("effect.minecraft.haste", ((class_2588) ((net.minecraft.class_2561) effect).method_10851()).method_11022());
        // Replacing the block with stone and back gives a fresh block entity. Loading the saved
        // data into it must restore the chosen effect, which the player must hold again after
        // another 80 ticks.
        var saved = Host.WORLD.method_8321(pure).save();
        set(pure, class_2246.field_10340);
        set(pure, ModBlocks.LAPIS_BEACON);
        Host.WORLD.method_8321(pure).load(saved);
        Host.tick(80);
        assertTrue(onSuper.method_6059(class_1294.field_5917));
        class_2338 lone = Host.area();
        set(lone, ModBlocks.LAPIS_BEACON);
        // A beacon with no base must refuse use, returning the same result the generator gives
        // when empty, and report incomplete.
        assertEquals(class_1269.field_21466, use(onSuper, lone));
        assertEquals("block.not_egough_lapis.lapis_beacon.incomplete", lastMessage(onSuper));
    }

    @Test
    void lapisGeneratorFillsHandsOverDropsAndKeepsItsContents() {
        class_2338 pos = Host.area();
        class_3222 player = Host.player(pos.method_10069(1, 0, 0));
        set(pos, ModBlocks.LAPIS_GENERATOR);
        LapisGeneratorBlockEntity generator = (LapisGeneratorBlockEntity) Host.WORLD.method_8321(pos);
        // Forty ticks must leave exactly 2 items stored.
        Host.tick(40);
        assertEquals(2, generator.getStored().method_7947());
        assertEquals(class_1269.field_52422, use(player, pos));
        assertEquals(2, player.method_31548().count(class_1802.field_8759));
        // The first use hands both items to the player, so this second use finds nothing stored
        // and returns the other result.
        assertEquals(class_1269.field_21466, use(player, pos));

        generator.method_5447(0, new class_1799(class_1802.field_8759, 63));
        // Starting from 63, another 40 ticks reach only 64, so storage stops at a full stack.
        Host.tick(40);
        assertEquals(64, generator.getStored().method_7947());
        // Setting stone over the generator must drop its contents as an item entity. Loading the
        // saved data into the new generator must then show the same 64 again.
        var saved = generator.save();
        set(pos, class_2246.field_10340);
        set(pos, ModBlocks.LAPIS_GENERATOR);
        LapisGeneratorBlockEntity reloaded = (LapisGeneratorBlockEntity) Host.WORLD.method_8321(pos);
        reloaded.load(saved);
        assertEquals(64, reloaded.getStored().method_7947());
        var dropped = Host.WORLD.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true);
        assertEquals(64, dropped.get(0).method_6983().method_7947());
    }

    @Test
    void lapisGeneratorRarelySpawnsSlimesUpToACrowd() {
        class_2338 pos = Host.area();
        set(pos, ModBlocks.LAPIS_GENERATOR);
        LapisGeneratorBlockEntity generator = (LapisGeneratorBlockEntity) Host.WORLD.method_8321(pos);
        // Calls serverTick directly 200,000 times without advancing the world. The test accepts
        // between 1 and 4 slimes as the outcome.
        for (int i = 0; i < 200_000; i++) {
            LapisGeneratorBlockEntity.serverTick(Host.WORLD, pos, generator.getCachedState(), generator);
        }
        var slimes = Host.WORLD.method_8390(LapisSlime.class, new class_238(pos).method_1014(32), e -> true);
        assertTrue(slimes.size() >= 1 && slimes.size() <= 4, "" + slimes.size());
        // Every slime must stand one block above the generator and within 2 blocks of its centre
        // along x.
        assertTrue(slimes.stream().allMatch(s -> s.method_23318() == pos.method_10264() + 1
                && Math.abs(s.method_23317() - pos.method_10263() - 0.5) <= 2));
    }

    @Test
    void lapisHopperMovesItemsFasterThanAVanillaHopper() {
        class_2338 pos = Host.area();
        int[] moved = new int[2];
        class_2248[] hoppers = {class_2246.field_10312, ModBlocks.LAPIS_HOPPER};
        // The first hopper is the game's own and the second is the mod's, placed 10 blocks apart.
        // Each sits under a generator holding 64 lapis lazuli to draw from.
        for (int i = 0; i < 2; i++) {
            class_2338 at = pos.method_10069(10 * i, 0, 0);
            set(at, hoppers[i]);
            set(at.method_10084(), ModBlocks.LAPIS_GENERATOR);
            ((LapisGeneratorBlockEntity) Host.WORLD.method_8321(at.method_10084())).method_5447(0, new class_1799(class_1802.field_8759, 64));
        }
        Host.tick(16);
        for (int i = 0; i < 2; i++) {
            moved[i] = ((class_2614) Host.WORLD.method_8321(pos.method_10069(10 * i, 0, 0))).method_5438(0).method_7947();
        }
        // After 16 ticks the vanilla hopper must hold at least 1 item and the lapis hopper at
        // least five times as many, for example 2 against 10 or more.
        assertTrue(moved[0] >= 1 && moved[1] >= 5 * moved[0], moved[0] + " vs " + moved[1]);
    }

    @Test
    void superLapisBlockMendsNearbyLapisGearOncePerTick() {
        class_2338 pos = Host.area();
        set(pos, ModBlocks.SUPER_LAPIS_BLOCK);
        set(pos.method_10069(2, 0, 0), ModBlocks.SUPER_LAPIS_BLOCK);
        // There are two Super Lapis Blocks, yet the near sword must lose exactly 10 damage in 10
        // ticks, one point per tick, so the blocks don't add up. The player 60 blocks away must
        // keep all 50 damage.
        class_3222 near = Host.player(pos.method_10069(10, 0, 0));
        class_3222 far = Host.player(pos.method_10069(60, 0, 0));
        for (class_3222 player : new class_3222[]{near, far}) {
            class_1799 sword = new class_1799(ModItems.LAPIS_SWORD);
            sword.method_7974(50);
            player.method_7270(sword);
        }
        Host.tick(10);
        assertEquals(40, near.method_31548().method_5438(0).method_7919());
        assertEquals(50, far.method_31548().method_5438(0).method_7919());
    }
}
