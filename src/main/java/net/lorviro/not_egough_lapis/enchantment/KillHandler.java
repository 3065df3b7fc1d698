package net.lorviro.not_egough_lapis.enchantment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.lorviro.not_egough_lapis.entity.NecromancerAlly;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.lorviro.not_egough_lapis.registry.ModEntities;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

/**
 * Effects triggered by a kill with an enchanted weapon, and the upkeep of the
 * allies raised by {@link ModEnchantments#NECROMANCER}.
 */
public final class KillHandler {
    /** How long, in ticks, a raised ally stays before it is dismissed. */
    private static final int NECROMANCER_LIFETIME = 300;

    private KillHandler() {
    }

    private static final List<RaisedAlly> RAISED = new ArrayList<>();

    public static void register() {
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register(KillHandler::onKill);
        ServerTickEvents.START_WORLD_TICK.register(KillHandler::tickRaisedAllies);
        // When a player hurts something, their raised allies go after it.
        ServerLivingEntityEvents.AFTER_DAMAGE.register(KillHandler::onPlayerHit);
    }

    /**
     * Every effect needs a living killer holding an enchanted main-hand item. The effects then
     * stack independently.
     */
    private static void onKill(class_3218 level, class_1297 killerEntity, class_1309 killed, class_1282 source) {
        if (!(killerEntity instanceof class_1309 killer)) {
            return;
        }
        class_1799 weapon = killer.method_6047();
        if (!ModEnchantments.isEnchanted(weapon)) {
            return;
        }
        int cast = ModEnchantments.levelOn(level, weapon, ModEnchantments.CAST);
        if (cast > 0) {
            // The experience reward is 5 per Cast level.
            class_1303.method_31493(level, killed.method_73189(), 5 * cast);
            level.method_65096(class_2398.field_11215, killed.method_23317(), killed.method_23318() + 1, killed.method_23321(), 20, 0.4, 0.6, 0.4, 0.4);
        }
        int bounty = ModEnchantments.levelOn(level, weapon, ModEnchantments.BOUNTY);
        if (bounty > 0) {
            class_1799 prize = new class_1799(level.method_8409().method_43056() ? class_1802.field_8687 : class_1802.field_8397, bounty);
            level.method_8649(new class_1542(level, killed.method_23317(), killed.method_23318(), killed.method_23321(), prize));
        }
        int lapisGreed = ModEnchantments.levelOn(level, weapon, ModEnchantments.LAPIS_GREED);
        if (lapisGreed > 0) {
            give(level, killer, new class_1799(class_1802.field_8759, lapisGreed));
        }
        int richMan = ModEnchantments.levelOn(level, weapon, ModEnchantments.RICH_MAN);
        if (richMan > 0) {
            convertDropsToGold(level, killed, richMan);
            // Each Rich Man kill costs the weapon 2 durability.
            weapon.method_7970(2, killer, class_1304.field_6173);
        }

        // Soul Harvest: a buff after each kill.
        int soulHarvest = ModEnchantments.levelOn(level, weapon, ModEnchantments.SOUL_HARVEST);
        if (soulHarvest > 0) {
            // The amplifier is level − 1, so level 1 gives the base effect.
            killer.method_6092(new class_1293(class_1294.field_5898, 200, soulHarvest - 1, true, false));
        }

        // Frenzy: a pair of short buffs after a kill.
        int frenzy = ModEnchantments.levelOn(level, weapon, ModEnchantments.FRENZY);
        if (frenzy > 0) {
            killer.method_6092(new class_1293(class_1294.field_5904, 120, frenzy - 1, true, false));
            killer.method_6092(new class_1293(class_1294.field_5917, 120, frenzy - 1, true, false));
        }

        // Necromancer: the slain rises, briefly, to fight for its slayer.
        int necromancer = ModEnchantments.levelOn(level, weapon, ModEnchantments.NECROMANCER);
        if (necromancer > 0) {
            raiseAlly(level, killer, killed);
        }
    }

    /**
     * Removes the items lying around the killed entity and drops a single reward
     * stack in their place — the effect of a {@link ModEnchantments#RICH_MAN} kill.
     */
    private static void convertDropsToGold(class_3218 level, class_1309 killed, int richMan) {
        // Clears every item entity within 2 blocks, including items that did not come from this
        // kill. The reward is 2 per level.
        List<class_1542> drops = level.method_18467(class_1542.class, killed.method_5829().method_1014(2.0));
        for (class_1542 drop : drops) {
            drop.method_31472();
        }
        level.method_8649(new class_1542(level, killed.method_23317(), killed.method_23318() + 0.2, killed.method_23321(),
                new class_1799(class_1802.field_8397, richMan * 2)));
    }

    /** Sets every living ally of {@code owner} in this level on {@code target}. */
    private static void commandAlliesToAttack(class_3218 level, class_1309 owner, class_1309 target) {
        for (RaisedAlly raised : RAISED) {
            // Owner matching is by reference, and only allies in the same level and still alive
            // are commanded.
            if (raised.owner == owner && raised.ally.method_5805() && raised.ally.method_73183() == level
                    && raised.ally != target) {
                raised.ally.method_5980(target);
            }
        }
    }

    /**
     * Simple friendly-fire rule: when a player hurts something other than a raised
     * ally, their raised allies turn on it.
     */
    private static void onPlayerHit(class_1309 victim, class_1282 source, float base, float taken,
            boolean blocked) {
        // Any damage from a player retargets that player's allies, except damage to a raised ally,
        // which would make allies fight each other.
        if (RAISED.isEmpty() || taken <= 0F || !(victim.method_73183() instanceof class_3218 level)) {
            return;
        }
        if (source.method_5529() instanceof class_1657 attacker && !(victim instanceof NecromancerAlly)) {
            // The player hit something — command their allies to turn on it.
            commandAlliesToAttack(level, attacker, victim);
        }
    }

    private static void raiseAlly(class_3218 level, class_1309 killer, class_1309 killed) {
        NecromancerAlly ally = ModEntities.NECROMANCER_ALLY.method_47821(level, killed.method_24515(), class_3730.field_16471);
        if (ally == null) {
            return;
        }
        // The expiry is the current game time plus the lifetime. The effect duration uses the same
        // value, so the effect and the dismissal end together.
        RAISED.add(new RaisedAlly(ally, killer, level.method_75260() + NECROMANCER_LIFETIME));
        ally.method_5980(findEnemy(level, ally, killer));
        ally.method_6092(new class_1293(class_1294.field_5912, NECROMANCER_LIFETIME, 0, true, false));
        level.method_65096(class_2398.field_23114, ally.method_23317(), ally.method_23318() + 1, ally.method_23321(), 25, 0.4, 0.6, 0.4, 0.05);
        level.method_43128(null, ally.method_23317(), ally.method_23318(), ally.method_23321(), class_3417.field_23060.comp_349(), class_3419.field_15248, 1F, 0.7F);
    }

    /** Drops dead or removed allies, dismisses expired ones and retargets idle ones. */
    private static void tickRaisedAllies(class_3218 level) {
        if (RAISED.isEmpty()) {
            return;
        }
        Iterator<RaisedAlly> iterator = RAISED.iterator();
        while (iterator.hasNext()) {
            RaisedAlly raised = iterator.next();
            // Dead or removed allies are pruned here in any level. Allies in other levels are
            // skipped without being expired, and they wait for their own level's tick.
            if (raised.ally.method_31481() || !raised.ally.method_5805()) {
                iterator.remove();
                continue;
            }
            if (raised.ally.method_73183() != level) {
                continue;
            }
            // Expiry is checked against this level's time, which is why allies are handled only
            // from their own level.
            if (level.method_75260() >= raised.expiry) {
                level.method_65096(class_2398.field_23114, raised.ally.method_23317(), raised.ally.method_23318() + 1,
                        raised.ally.method_23321(), 15, 0.3, 0.5, 0.3, 0.05);
                raised.ally.method_31472();
                iterator.remove();
                continue;
            }
            // An ally without a target, or one aimed at its owner, looks for a new enemy.
            class_1309 current = raised.ally.method_5968();
            // A null target or the owner as target triggers a new search. findEnemy may return
            // null, which leaves the ally idle.
            if (current == null || current == raised.owner) {
                raised.ally.method_5980(findEnemy(level, raised.ally, raised.owner));
            }
        }
    }

    /** First other mob within 12 blocks of the ally, skipping its owner and mobs of the ally's base type. */
    private static class_1309 findEnemy(class_3218 level, class_1642 ally, class_1309 owner) {
        List<class_1308> candidates = level.method_8390(
                class_1308.class,
                ally.method_5829().method_1014(12.0),
                mob -> mob != ally && mob.method_5805() && mob != owner && !(mob instanceof class_1642));
        // Returns the first match in query order, not the nearest. It returns null when no
        // candidate exists.
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    /** A raised ally, its owner and the game time at which it is dismissed. */
    private record RaisedAlly(class_1642 ally, class_1309 owner, long expiry) {
    }

    /** Puts {@code stack} in the player's inventory when there is room, otherwise on the ground. */
    private static void give(class_3218 level, class_1309 entity, class_1799 stack) {
        // When the player's inventory cannot take the stack, it is spawned at the entity's
        // position. Non-players always get the stack dropped on the ground.
        if (entity instanceof class_1657 player && player.method_7270(stack)) {
            return;
        }
        level.method_8649(new class_1542(level, entity.method_23317(), entity.method_23318(), entity.method_23321(), stack));
    }
}
