package net.lorviro.not_egough_lapis.enchantment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.lorviro.not_egough_lapis.registry.ModEnchantments;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Tool enchantments, applied after a player breaks a block with an enchanted main-hand tool: extra
 * blocks broken along with it, then changes to what it dropped.
 */
public final class MiningHandler {
    /** Blocks a vein may add per Vein Miner level. */
    private static final int VEIN_PER_LEVEL = 8;
    /** Most logs one felled tree may have. */
    private static final int MAX_TRUNK = 64;
    /** Durability an auto-fuelled coal restores. */
    private static final int FUEL_REPAIR = 10;

    /** Set while this handler breaks the extra blocks, so their breaks don't run it again. */
    private static boolean breaking;
    /** Items already lying by the blocks of this break before they went, which are not its drops. */
    private static final Set<class_1542> loose = new HashSet<>();

    private MiningHandler() {
    }

    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register(MiningHandler::onBeforeBreak);
        PlayerBlockBreakEvents.AFTER.register(MiningHandler::onAfterBreak);
    }

    private static boolean onBeforeBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
            class_2586 blockEntity) {
        // Only a break not started by this handler starts a new set. Extra blocks broken by it add
        // their own nearby items, so all the blocks of one break share one set.
        if (!breaking) loose.clear();
        // Runs before the block goes, so only items already there are caught. Its drops spawn
        // later and are never in the set.
        loose.addAll(world.method_8390(class_1542.class, new class_238(pos).method_1014(0.25), class_1542::method_5805));
        return true;
    }

    private static void onAfterBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
            class_2586 blockEntity) {
        // Extra blocks broken below fire this event again and must not spread further. The effects
        // need the server world and a server player.
        if (breaking || !(world instanceof class_3218 level) || !(player instanceof class_3222 miner)) return;
        class_1799 tool = miner.method_6047();
        if (!ModEnchantments.isEnchanted(tool)) return;
        // The flag is cleared in finally, so a throw in one effect doesn't stop later breaks.
        breaking = true;
        try {
            Map<class_2338, class_2248> broken = breakMore(level, miner, tool, pos, state);
            changeDrops(level, miner, tool, broken, state);
        } finally {
            breaking = false;
        }
    }

    /** Breaks what the area enchantments add; returns every position broken and its block, the first one included. */
    private static Map<class_2338, class_2248> breakMore(class_3218 level, class_3222 miner, class_1799 tool, class_2338 pos,
            class_2680 state) {
        class_2248 block = state.method_26204();
        // Insertion order keeps the first-broken position as the first key, which changeDrops
        // reads as the drop spot.
        Map<class_2338, class_2248> broken = new LinkedHashMap<>(Map.of(pos, block));
        // Up to 8 extra blocks per level, e.g. 16 at level 2, not counting the first.
        int vein = ModEnchantments.levelOn(level, tool, ModEnchantments.VEIN_MINER);
        // Only ores count as a vein: blocks whose id ends in "_ore".
        if (vein > 0 && idEndsWith(block, "_ore")) breakConnected(level, miner, pos, block, VEIN_PER_LEVEL * vein).forEach(p -> broken.put(p, block));
        if (ModEnchantments.levelOn(level, tool, ModEnchantments.LUMBERJACK) > 0 && idEndsWith(block, "_log")) {
            breakConnected(level, miner, pos, block, MAX_TRUNK).forEach(p -> broken.put(p, block));
        }
        int faultLine = ModEnchantments.levelOn(level, tool, ModEnchantments.FAULT_LINE);
        if (faultLine > 0) {
            // The axis the player looks along most, so a level 1 line is the 2 blocks behind.
            class_243 look = miner.method_5720();
            // Ties go to x over y and z, then y over z. A look of (0.6, -0.7, 0.3) gives dy = -1
            // and dx = dz = 0.
            double ax = Math.abs(look.field_1352), ay = Math.abs(look.field_1351), az = Math.abs(look.field_1350);
            int dx = ax >= ay && ax >= az ? (int) Math.signum(look.field_1352) : 0;
            int dy = dx == 0 && ay >= az ? (int) Math.signum(look.field_1351) : 0;
            int dz = dx == 0 && dy == 0 ? (int) Math.signum(look.field_1350) : 0;
            // Two blocks per level, e.g. 4 at level 2, all in a straight row from the first.
            for (int i = 1; i <= 2 * faultLine; i++) {
                breakIfSolid(level, miner, pos.method_10069(dx * i, dy * i, dz * i), broken);
            }
        }
        // At level 0 the loops visit only the centre, which is skipped, so nothing breaks.
        int sonicWave = ModEnchantments.levelOn(level, tool, ModEnchantments.SONIC_WAVE);
        // A square on the broken block's layer: 3x3 at level 1, 5x5 at level 2.
        for (int dx = -sonicWave; dx <= sonicWave; dx++) {
            for (int dz = -sonicWave; dz <= sonicWave; dz++) {
                // The centre is the block already broken.
                if (dx != 0 || dz != 0) breakIfSolid(level, miner, pos.method_10069(dx, 0, dz), broken);
            }
        }
        // Replanting: a harvested crop is set back in its place.
        if (ModEnchantments.levelOn(level, tool, ModEnchantments.GREEN_THUMB) > 0 && block == class_2246.field_10293) {
            // The default state of the block is placed, not the state it was harvested in.
            level.method_8501(pos, block.method_9564());
        }
        return broken;
    }

    /** Breaks up to {@code max} blocks of the same kind touching the first, nearest first. */
    private static List<class_2338> breakConnected(class_3218 level, class_3222 miner, class_2338 from, class_2248 block, int max) {
        List<class_2338> broken = new ArrayList<>();
        Set<class_2338> seen = new HashSet<>(List.of(from));
        Deque<class_2338> queue = new ArrayDeque<>(List.of(from));
        while (!queue.isEmpty() && broken.size() < max) {
            class_2338 at = queue.poll();
            for (class_2338 next : new class_2338[]{at.method_10084(), at.method_10069(0, -1, 0), at.method_10069(1, 0, 0),
                    at.method_10069(-1, 0, 0), at.method_10069(0, 0, 1), at.method_10069(0, 0, -1)}) {
                // A block that fails to break is neither counted nor searched past. Every checked
                // position is marked seen, whatever its block, so none is checked twice.
                if (broken.size() < max && seen.add(next) && level.method_8320(next).method_27852(block)
                        && miner.field_13974.method_14266(next)) {
                    broken.add(next);
                    queue.add(next);
                }
            }
        }
        return broken;
    }

    /** Breaks a block that is neither air nor holds a block entity, noting where. */
    private static void breakIfSolid(class_3218 level, class_3222 miner, class_2338 at, Map<class_2338, class_2248> broken) {
        class_2680 was = level.method_8320(at);
        if (!was.method_26215() && level.method_8321(at) == null && miner.field_13974.method_14266(at)) {
            broken.put(at, was.method_26204());
        }
    }

    /**
     * Only the registry path is matched, so a block of any namespace whose path ends in the suffix
     * counts.
     */
    private static boolean idEndsWith(class_2248 block, String suffix) {
        return class_7923.field_41175.method_10221(block).method_12832().endsWith(suffix);
    }

    /** Smelts, adds to, burns or collects the items the broken blocks dropped. */
    private static void changeDrops(class_3218 level, class_3222 miner, class_1799 tool, Map<class_2338, class_2248> broken, class_2680 state) {
        class_2248 block = state.method_26204();
        // The first entry is always the originally broken block, added in breakMore.
        class_2338 first = broken.keySet().iterator().next();
        // The centre of that block, where added drops and experience appear.
        class_243 at = new class_243(first.method_10263() + 0.5, first.method_10264() + 0.5, first.method_10260() + 0.5);
        int resonance = ModEnchantments.levelOn(level, tool, ModEnchantments.LAPIS_RESONANCE);
        // Counts every broken block of the two lapis ores. For example, resonance level 2 over 3
        // such ores adds 6 lapis lazuli.
        int lapisOres = (int) broken.values().stream().filter(b -> b == class_2246.field_10090 || b == class_2246.field_29028).count();
        // One extra lapis lazuli per level from each lapis ore.
        if (resonance > 0 && lapisOres > 0) drop(level, at, new class_1799(class_1802.field_8759, resonance * lapisOres));
        int prospector = ModEnchantments.levelOn(level, tool, ModEnchantments.PROSPECTOR);
        // 5% per level for stone to give a lapis lazuli.
        if (prospector > 0 && block == class_2246.field_10340 && level.method_8409().method_43057() < 0.05f * prospector) {
            drop(level, at, new class_1799(class_1802.field_8759));
        }
        int experience = ModEnchantments.levelOn(level, tool, ModEnchantments.EXPERIENCE_ORE);
        int ores = (int) broken.values().stream().filter(b -> idEndsWith(b, "_ore")).count();
        // 2 experience per level for each ore broken.
        if (experience > 0 && ores > 0) class_1303.method_31493(level, at, 2 * experience * ores);

        boolean smelt = ModEnchantments.levelOn(level, tool, ModEnchantments.FLAME_TOUCH) > 0;
        boolean fuel = ModEnchantments.levelOn(level, tool, ModEnchantments.AUTO_FUEL) > 0;
        int lucky = ModEnchantments.levelOn(level, tool, ModEnchantments.LUCKY_MINER);
        boolean telekinesis = ModEnchantments.levelOn(level, tool, ModEnchantments.TELEKINESIS) > 0;
        for (class_2338 pos : broken.keySet()) {
            // Items near each broken block, minus those lying there before the break.
            for (class_1542 drop : level.method_8390(class_1542.class, new class_238(pos).method_1014(0.25),
                    e -> e.method_5805() && !loose.contains(e))) {
                class_1799 stack = drop.method_6983();
                if (smelt) stack = smelted(stack);
                // Checked after smelting, which never yields coal, so smelting does not stop coal
                // from fuelling.
                if (fuel && stack.method_31574(class_1802.field_8713)) {
                    // Each coal is burnt for durability instead of being dropped.
                    tool.method_7974(tool.method_7919() - FUEL_REPAIR * stack.method_7947());
                    drop.method_31472();
                    continue;
                }
                // 10% per level to double each dropped stack.
                if (lucky > 0 && level.method_8409().method_43057() < 0.1f * lucky) stack.method_7939(stack.method_7947() * 2);
                // Only smelting returns a different stack object, and only then is the item
                // replaced.
                if (stack != drop.method_6983()) {
                    drop.method_31472();
                    // The new entity stands where the old one was.
                    drop = drop(level, drop.method_73189(), stack);
                }
                // Whatever doesn't fit stays on the ground.
                if (telekinesis && miner.method_7270(stack)) drop.method_31472();
            }
        }

        int magnetism = ModEnchantments.levelOn(level, tool, ModEnchantments.MAGNETISM);
        if (magnetism > 0) {
            // Items within 4 blocks, and 2 more per level, move to the player's feet.
            for (class_1542 item : level.method_8390(class_1542.class, miner.method_5829().method_1014(4 + 2 * magnetism),
                    class_1542::method_5805)) {
                item.method_5859(miner.method_23317(), miner.method_23318(), miner.method_23321());
            }
        }
        int versatility = ModEnchantments.levelOn(level, tool, ModEnchantments.VERSATILITY);
        // Lasts 100 ticks with amplifier level - 1, so level 1 gives amplifier 0.
        if (versatility > 0) miner.method_6092(new class_1293(class_1294.field_5917, 100, versatility - 1));
    }

    /** Ores and raw ores smelted to what a furnace makes of them; anything else as it is. */
    private static class_1799 smelted(class_1799 stack) {
        // The stack's count carries over to the smelted item.
        if (stack.method_31574(class_2246.field_10212.method_8389()) || stack.method_31574(class_1802.field_33400)) {
            return new class_1799(class_1802.field_8620, stack.method_7947());
        }
        if (stack.method_31574(class_2246.field_10571.method_8389()) || stack.method_31574(class_1802.field_33402)) {
            return new class_1799(class_1802.field_8695, stack.method_7947());
        }
        return stack;
    }

    private static class_1542 drop(class_3218 level, class_243 at, class_1799 stack) {
        class_1542 item = new class_1542(level, at.field_1352, at.field_1351, at.field_1350, stack);
        level.method_8649(item);
        return item;
    }
}
