/*
 * Drives the mod's combat, death and world handlers through real player actions on the shared
 * server. The tests then check the effects left on health, status effects, item damage, drops,
 * inventories and nearby entities. Each test takes a fresh area from Host, which keeps other
 * tests' entities out of the box that near searches. Each equips stacks built with Host.enchanted
 * and Host.enchant before acting. Timed behaviour is checked by ticking the whole server with
 * Host.tick, so every handler on that server runs during those ticks.
 */
package net.lorviro.not_egough_lapis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.lorviro.not_egough_lapis.entity.LapisSlime;
import net.lorviro.not_egough_lapis.entity.NecromancerAlly;
import net.lorviro.not_egough_lapis.item.ModItems;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.lorviro.not_egough_lapis.registry.ModEntities;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_8109;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class HandlerTest {
    /**
     * Damage sources of the shared world, built once and reused by every test.
     */
    private static final class_8109 SOURCES = Host.WORLD.method_48963();

    /**
     * Returns every entity of the type inside the block's box grown by radius. The predicate
     * accepts all, so only the radius and the fresh area keep unrelated entities out.
     */
    private static <T extends net.minecraft.class_1297> List<T> near(Class<T> type, class_2338 at, double radius) {
        return Host.WORLD.method_8390(type, new class_238(at).method_1014(radius), e -> true);
    }

    @Test
    void meleeHitAppliesWeaponEffectsAndBonusDamageOnce() {
        class_2338 at = Host.area();
        class_3222 player = Host.player(at);
        // Three enchantments are stacked onto one sword, so the single attack below has to fire
        // all of them together.
        player.method_5673(class_1304.field_6173, Host.enchant(Host.enchant(
                Host.enchanted(ModItems.LAPIS_SWORD, ModEnchantments.VENOM, 1), ModEnchantments.EQUALIZER, 1), ModEnchantments.JAVELIN, 1));
        class_1642 zombie = Host.zombie(at.method_10069(1, 0, 0));
        player.attack(zombie);
        // 7 from the sword, then half of the 7 lost plus 2 for Javelin as one magic hit that does not proc again.
        assertEquals(20F - 7F - 3.5F - 2F, zombie.method_6032());
        // The weapon's effect must also land on the target from that same hit.
        assertTrue(zombie.method_6059(class_1294.field_5899));
    }

    @Test
    void killsWithRewardEnchantmentsGiveTheirRewards() {
        class_2338 at = Host.area();
        class_3222 player = Host.player(at);
        class_1799 sword = Host.enchanted(ModItems.LAPIS_SWORD, ModEnchantments.CAST, 2);
        // Adds each reward enchantment at level 2 to the same sword, so one kill must trigger all
        // five rewards at once.
        for (var key : List.of(ModEnchantments.LAPIS_GREED, ModEnchantments.SOUL_HARVEST, ModEnchantments.FRENZY, ModEnchantments.BOUNTY, ModEnchantments.EXECUTIONER)) {
            Host.enchant(sword, key, 2);
        }
        player.method_5673(class_1304.field_6173, sword);
        class_1642 zombie = Host.zombie(at.method_10069(1, 0, 0));
        // Health 1 makes the single hit lethal, so the kill handlers run.
        zombie.method_6033(1F);
        player.attack(zombie);
        assertFalse(zombie.method_5805());
        // Takes the first orb found near the spot and expects 10 experience in it.
        assertEquals(10, near(class_1303.class, at, 3).get(0).getAmount());
        assertEquals(2, player.method_31548().count(class_1802.field_8759));
        // The killer must end up with both status effects.
        assertTrue(player.method_6059(class_1294.field_5898) && player.method_6059(class_1294.field_5917));
        class_1799 prize = near(class_1542.class, at, 3).get(0).method_6983();
        // Accepts either of two items, as long as the stack holds 2, so the assertion holds
        // whichever one the handler picks.
        assertTrue(prize.method_7947() == 2 && (prize.method_31574(class_1802.field_8687) || prize.method_31574(class_1802.field_8397)));

        class_2338 rich = Host.area();
        class_3222 richPlayer = Host.player(rich);
        richPlayer.method_5673(class_1304.field_6173, Host.enchanted(ModItems.LAPIS_SWORD, ModEnchantments.RICH_MAN, 3));
        class_1642 victim = Host.zombie(rich.method_10069(1, 0, 0));
        // An item is placed at the victim's position before the kill. Afterwards only one drop is
        // left nearby: a stack of 6 of another item. So the item that lay there is gone and the
        // new stack takes its place.
        Host.WORLD.method_8649(new class_1542(Host.WORLD, victim.method_23317(), victim.method_23318(), victim.method_23321(), new class_1799(class_1802.field_8620)));
        victim.method_6033(1F);
        richPlayer.attack(victim);
        List<class_1542> drops = near(class_1542.class, rich, 3);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(class_1802.field_8397) && drops.get(0).method_6983().method_7947() == 6);
        // The sword carries 3 damage after this one kill.
        assertEquals(3, richPlayer.method_6047().method_7919());
    }

    @Test
    void necromancerRaisesAnAllyThatFightsForItsOwnerThenGoes() {
        class_2338 at = Host.area();
        class_3222 player = Host.player(at);
        player.method_5673(class_1304.field_6173, Host.enchanted(ModItems.LAPIS_SWORD, ModEnchantments.NECROMANCER, 1));
        // The slime is spawned before the kill, so the raised ally finds a target at once.
        LapisSlime first = ModEntities.LAPIS_SLIME.method_47821(Host.WORLD, at.method_10069(5, 0, 0), class_3730.field_16461);
        class_1642 zombie = Host.zombie(at.method_10069(1, 0, 0));
        zombie.method_6033(1F);
        player.attack(zombie);
        NecromancerAlly ally = near(NecromancerAlly.class, at, 3).get(0);
        // The ally first targets the existing slime. Once the owner attacks the second slime it
        // switches to that one, so it follows its owner's latest target.
        assertEquals(first, ally.method_5968());
        LapisSlime second = ModEntities.LAPIS_SLIME.method_47821(Host.WORLD, at.method_10069(-5, 0, 0), class_3730.field_16461);
        player.attack(second);
        assertEquals(second, ally.method_5968());
        // The owner's blow leaves the ally at full health, so its owner cannot hurt it.
        player.attack(ally);
        assertEquals(ally.method_6063(), ally.method_6032());
        // The ally is still present after 300 ticks and is removed on the 301st, which pins its
        // lifetime to that tick.
        Host.tick(300);
        assertFalse(ally.method_31481());
        Host.tick(1);
        assertTrue(ally.method_31481());
    }

    @Test
    void defencesStopOrChangeHits() {
        class_2338 at = Host.area();
        class_3222 player = Host.player(at);
        // Each armour slot and the offhand get a different defensive enchantment, so each hit
        // below is answered by a different one.
        player.method_5673(class_1304.field_6172, Host.enchanted(ModItems.LAPIS_LEGGINGS, ModEnchantments.CHARCOAL, 1));
        player.method_5673(class_1304.field_6166, Host.enchanted(ModItems.LAPIS_BOOTS, ModEnchantments.ANTI_PHYSICS, 1));
        player.method_5673(class_1304.field_6169, Host.enchanted(ModItems.LAPIS_HELMET, ModEnchantments.PELLER, 2));
        player.method_5673(class_1304.field_6174, Host.enchanted(ModItems.LAPIS_CHESTPLATE, ModEnchantments.PHOENIX, 1));
        player.method_5673(class_1304.field_6171, Host.enchanted(class_1802.field_8255, ModEnchantments.RICOCHET_SHIELD, 1));
        // Both sources are refused outright and health stays at 20.
        assertFalse(player.method_64397(Host.WORLD, SOURCES.inFire(), 5F));
        assertFalse(player.method_64397(Host.WORLD, SOURCES.method_48827(), 5F));
        assertEquals(20F, player.method_6032());

        class_1642 zombie = Host.zombie(at.method_10069(4, 0, 0));
        zombie.method_5673(class_1304.field_6173, new class_1799(class_1802.field_49814));
        // The zombie holds a mace. The 10-point hit reports false, yet health ends 6 lower and the
        // helmet takes 1 damage, so the hit is changed rather than applied in full.
        assertFalse(player.method_64397(Host.WORLD, SOURCES.mobAttack(zombie), 10F));
        assertEquals(14F, player.method_6032());
        assertEquals(1, player.method_6118(class_1304.field_6169).method_7919());

        // The arrow belongs to the zombie and moves toward the player at x speed -1.
        class_1665 arrow = new class_1665(Host.WORLD, zombie);
        arrow.setPosition(at.method_10263() + 1, 65, 0.5);
        arrow.method_18800(-1, 0, 0);
        player.setBlocking(true);
        // While blocking, the hit is refused, the player becomes the arrow's owner and its x speed
        // rises above 2.9. So the shield sends the arrow back faster than it came.
        assertFalse(player.method_64397(Host.WORLD, SOURCES.arrow(arrow, zombie), 4F));
        assertEquals(player, arrow.method_24921());
        assertTrue(arrow.method_18798().field_1352 > 2.9);

        // The 30-point hit lands, yet health ends at 10 with an effect applied and the chest slot
        // empty, so the chestplate is used up to keep the player alive.
        assertTrue(player.method_64397(Host.WORLD, SOURCES.method_48831(), 30F));
        assertEquals(10F, player.method_6032());
        assertTrue(player.method_6059(class_1294.field_5924) && player.method_6118(class_1304.field_6174).method_7960());
        player.method_5673(class_1304.field_6174, Host.enchanted(ModItems.LAPIS_CHESTPLATE, ModEnchantments.PHOENIX, 1));
        // A fresh chestplate plus an effect of amplifier 1 for 100 ticks: the 12-point hit now
        // leaves 2.8 health, so it is not lethal and the chestplate stays.
        player.method_6092(new class_1293(class_1294.field_5907, 100, 1));
        player.method_64397(Host.WORLD, SOURCES.method_48831(), 12F);
        assertEquals(2.8F, player.method_6032(), 0.01F);
        assertFalse(player.method_6118(class_1304.field_6174).method_7960());
    }

    @Test
    void afterDamageReactionsAndCursesFollowAHit() {
        class_2338 at = Host.area();
        class_3222 player = Host.player(at);
        player.method_5673(class_1304.field_6174, Host.enchant(
                Host.enchanted(ModItems.LAPIS_CHESTPLATE, ModEnchantments.THORNS_LIGHT, 1), ModEnchantments.CURSE_OF_FRAGILITY, 1));
        player.method_5673(class_1304.field_6166, Host.enchanted(ModItems.LAPIS_BOOTS, ModEnchantments.CURSE_OF_GRAVITY, 1));
        class_1642 zombie = Host.zombie(at.method_10069(1, 0, 0));
        // The 2.5-point mob hit lands, the attacking zombie loses 2 health, and the cursed
        // chestplate takes 3 damage.
        assertTrue(player.method_64397(Host.WORLD, SOURCES.mobAttack(zombie), 2.5F));
        assertEquals(18F, zombie.method_6032());
        assertEquals(3, player.method_6118(class_1304.field_6174).method_7919());
        player.method_64397(Host.WORLD, SOURCES.method_48827(), 2F);
        // The later 2-point hit removes 4 health, twice its amount, while the cursed boots are
        // worn.
        assertEquals(20F - 2.5F - 4F, player.method_6032());
    }

    @Test
    void arrowsFromAnEnchantedBowActOnImpactAndOnHit() {
        class_2338 at = Host.area();
        class_3222 player = Host.player(at);
        player.method_5673(class_1304.field_6173, Host.enchant(
                Host.enchanted(class_1802.field_8102, ModEnchantments.WEB_SHOOTER, 1), ModEnchantments.WITHER_SHOT, 1));
        // Stone below the landing spot gives the falling arrow a block to hit.
        Host.WORLD.method_8501(at.method_10069(0, -1, 6), class_2246.field_10340.method_9564());
        class_1665 arrow = new class_1665(Host.WORLD, player);
        arrow.setPosition(at.method_10263() + 0.5, 66, 6.5);
        arrow.method_18800(0, -0.5, 0);
        Host.WORLD.method_8649(arrow);
        Host.tick(10);
        // After impact the spot above the stone holds the placed block and the arrow has been
        // removed.
        assertTrue(Host.WORLD.method_8320(at.method_10069(0, 0, 6)).method_27852(class_2246.field_10343));
        assertTrue(arrow.method_31481());
        Host.WORLD.method_8501(at.method_10069(0, -1, 8), class_2246.field_10340.method_9564());
        // A second arrow spawned with no velocity just above another stone block leaves the spot
        // air after 10 ticks.
        class_1665 stuck = new class_1665(Host.WORLD, player);
        stuck.setPosition(at.method_10263() + 0.5, 64, 8.5);
        Host.WORLD.method_8649(stuck);
        Host.tick(10);
        assertTrue(Host.WORLD.method_8320(at.method_10069(0, 0, 8)).method_26215());

        class_1642 zombie = Host.zombie(at.method_10069(0, 0, -4));
        class_1665 shot = new class_1665(Host.WORLD, player);
        shot.setPosition(at.method_10263() + 0.5, 65, 0.5);
        shot.method_18800(0, 0, -2);
        Host.WORLD.method_8649(shot);
        Host.tick(3);
        // The zombie both takes damage and gains the effect from the second enchantment on the
        // bow.
        assertTrue(zombie.method_6032() < 20F && zombie.method_6059(class_1294.field_5920));
    }

    @Test
    void reboundSavesItsWearerFromALethalBlow() {
        class_3222 player = Host.player(Host.area());
        player.method_5673(class_1304.field_6174, Host.enchanted(ModItems.LAPIS_CHESTPLATE, ModEnchantments.REBOUND, 1));
        // At 10 health the 8-point hit is refused, health returns to 20, and the chestplate takes
        // 32 damage.
        player.method_6033(10F);
        assertFalse(player.method_64397(Host.WORLD, SOURCES.method_48831(), 8F));
        assertEquals(20F, player.method_6032());
        assertEquals(32, player.method_6118(class_1304.field_6174).method_7919());
        // The following 2-point hit lands normally.
        assertTrue(player.method_64397(Host.WORLD, SOURCES.method_48831(), 2F));
    }

    @Test
    void blastDeflectorDefusesTntNearTheLeggings() {
        class_2338 at = Host.area();
        class_3222 player = Host.player(at);
        player.method_5673(class_1304.field_6172, Host.enchanted(ModItems.LAPIS_LEGGINGS, ModEnchantments.BLAST_DEFLECTOR, 1));
        // TNT and a TNT minecart 3 blocks away are removed within five ticks, while TNT 9 blocks
        // away stays. The leggings take 20 damage in total and the player none.
        class_1541 tnt = class_1299.TNT.method_47821(Host.WORLD, at.method_10069(3, 0, 0), class_3730.field_16461);
        var cart = class_1299.TNT_MINECART.method_47821(Host.WORLD, at.method_10069(0, 0, 3), class_3730.field_16461);
        var far = class_1299.TNT.method_47821(Host.WORLD, at.method_10069(9, 0, 0), class_3730.field_16461);
        Host.tick(5);
        assertTrue(tnt.method_31481() && cart.method_31481() && !far.method_31481());
        assertEquals(20F, player.method_6032());
        assertEquals(20, player.method_6118(class_1304.field_6172).method_7919());
    }

    @Test
    void soulboundItemsComeBackAfterRespawnOrASavedDeath() {
        class_3222 player = Host.player(Host.area());
        player.method_7270(Host.enchanted(ModItems.LAPIS_SWORD, ModEnchantments.SOULBOUND, 1));
        player.method_7270(new class_1799(class_1802.field_8759, 5));
        // A 100-point hit kills a player holding the soulbound sword and five of another item.
        player.method_64397(Host.WORLD, SOURCES.method_48831(), 100F);
        assertFalse(player.method_5805());
        // After respawn only the soulbound sword is back and the other item is gone.
        class_3222 respawned = Host.SERVER.method_3760().respawnPlayer(player, false);
        assertEquals(1, respawned.method_31548().count(ModItems.LAPIS_SWORD));
        assertEquals(0, respawned.method_31548().count(class_1802.field_8759));
        class_3222 saved = Host.player(Host.area());
        saved.method_5673(class_1304.field_6174, Host.enchanted(ModItems.LAPIS_CHESTPLATE, ModEnchantments.PHOENIX, 1));
        saved.method_7270(Host.enchanted(ModItems.LAPIS_SWORD, ModEnchantments.SOULBOUND, 1));
        // With the saving chestplate the player survives the same hit and still holds the sword.
        saved.method_64397(Host.WORLD, SOURCES.method_48831(), 100F);
        assertTrue(saved.method_5805());
        assertEquals(1, saved.method_31548().count(ModItems.LAPIS_SWORD));
    }

    @Test
    void booksInWaterMergeInPairsAndSplitAlone() {
        class_2338 at = Host.area();
        Host.player(at);
        class_1542[] books = new class_1542[3];
        var keys = List.of(ModEnchantments.VENOM, ModEnchantments.SPARK, ModEnchantments.BOUNTY);
        // The books at x 2 and 3 lie next to each other in water. The book at x 10 is alone and
        // gets a second enchantment below.
        double[] xs = {2, 3, 10};
        for (int i = 0; i < 3; i++) {
            class_2338 pos = at.method_10069((int) xs[i], 0, 0);
            Host.WORLD.method_8501(pos, class_2246.field_10382.method_9564());
            class_1799 book = new class_1799(class_1802.field_8598);
            net.minecraft.class_1890.method_57531(book, b -> { });
            books[i] = new class_1542(Host.WORLD, pos.method_10263() + 0.5, pos.method_10264(), 0.5,
                    Host.enchant(book, keys.get(i), 1));
        }
        Host.enchant(books[2].method_6983(), ModEnchantments.VAMPIRE, 1);
        for (class_1542 book : books) {
            Host.WORLD.method_8649(book);
        }
        Host.tick(10);
        List<class_9304> stored = near(class_1542.class, at, 12).stream()
                .map(e -> e.method_6983().method_58694(class_9334.field_49643)).toList();
        // Three stacks remain: the pair merges into one two-enchantment book, and the lone
        // two-enchantment book splits into two one-enchantment books.
        assertEquals(3, stored.size());
        assertEquals(2, stored.stream().filter(s -> s.method_57541() == 1).count());
        assertEquals(1, stored.stream().filter(s -> s.method_57541() == 2).count());
    }

    @Test
    void holdingAMaceRemovesSlowFalling() {
        class_3222 player = Host.player(Host.area());
        player.method_6092(new class_1293(class_1294.field_5906, 200, 0));
        Host.tick(1);
        assertTrue(player.method_6059(class_1294.field_5906));
        // The effect survives a tick without the mace, then is gone after one tick with the mace
        // held.
        player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_49814));
        Host.tick(1);
        assertFalse(player.method_6059(class_1294.field_5906));
    }
}
