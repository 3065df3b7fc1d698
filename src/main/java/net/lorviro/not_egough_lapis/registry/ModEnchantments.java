/*
 * Declares one enchantment registry key per id in this mod's namespace, plus the level lookups the
 * rest of the mod reads. A key only names an entry, so an enchantment is found only if the running
 * level's enchantment registry holds it. A read runs from levelOnArmor through levelWorn to
 * levelOn. Each slot's stack is fetched first, a cheap component check drops unenchanted stacks,
 * and only then is the key resolved against the level's registry. No state is kept beyond the
 * static keys and the slot array, and the level helpers return 0 for an empty stack or a key the
 * registry lacks.
 */
package net.lorviro.not_egough_lapis.registry;

import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

/*
    Registry keys for every enchantment in this mod, plus helpers that read
    their levels from stacks and worn equipment.
 */
public final class ModEnchantments {
    /**
     * Only static members are used, so the class is never instantiated.
     */
    private ModEnchantments() {}

    /**
     * Each constant is built by key() during class initialization. The path string is what the
     * lookup matches in the registry, so a constant can be renamed safely but changing the string
     * changes which enchantment it resolves to.
     */
    public static final class_5321<class_1887> BLAST_DEFLECTOR      = key("blast_deflector");
    public static final class_5321<class_1887> REBOUND              = key("rebound");
    public static final class_5321<class_1887> RICOCHET             = key("ricochet");
    public static final class_5321<class_1887> EXECUTIONER          = key("executioner");
    public static final class_5321<class_1887> DECAY                = key("decay");
    public static final class_5321<class_1887> BLOODLUST            = key("bloodlust");
    public static final class_5321<class_1887> GRAVITY_PULL         = key("gravity_pull");
    public static final class_5321<class_1887> DISARM               = key("disarm");
    public static final class_5321<class_1887> EQUALIZER            = key("equalizer");
    public static final class_5321<class_1887> NECROMANCER          = key("necromancer");
    public static final class_5321<class_1887> ALCHEMIST            = key("alchemist");
    public static final class_5321<class_1887> VENOM                = key("venom");
    public static final class_5321<class_1887> HEAVY_STRIKE         = key("heavy_strike");
    public static final class_5321<class_1887> BERSERK              = key("berserk");
    public static final class_5321<class_1887> BLINDING             = key("blinding");
    public static final class_5321<class_1887> VAMPIRE              = key("vampire");
    public static final class_5321<class_1887> SPARK                = key("spark");
    public static final class_5321<class_1887> DASH                 = key("dash");
    public static final class_5321<class_1887> BOUNTY               = key("bounty");
    public static final class_5321<class_1887> VORTEX_STRIKE        = key("vortex_strike");
    public static final class_5321<class_1887> VOID_STRIKE          = key("void_strike");
    public static final class_5321<class_1887> LAPIS_RICOCHET       = key("lapis_ricochet");
    public static final class_5321<class_1887> RICH_MAN             = key("rich_man");
    public static final class_5321<class_1887> CAST                 = key("cast");

    public static final class_5321<class_1887> FROSTY_ASPECT        = key("frosty_aspect");
    public static final class_5321<class_1887> LAPIS_GREED          = key("lapis_greed");
    public static final class_5321<class_1887> PELLER               = key("peller");
    public static final class_5321<class_1887> STATIC_CHARGE        = key("static_charge");
    public static final class_5321<class_1887> PHOENIX              = key("phoenix");
    public static final class_5321<class_1887> SONIC_BOOM           = key("sonic_boom");
    public static final class_5321<class_1887> FROST_STEP           = key("frost_step");
    public static final class_5321<class_1887> PHOTOSYNTHESIS       = key("photosynthesis");
    public static final class_5321<class_1887> ANTIDOTE             = key("antidote");
    public static final class_5321<class_1887> KINETIC_ABSORPTION   = key("kinetic_absorption");
    public static final class_5321<class_1887> KINETIC_DAMPENER     = key("kinetic_dampener");
    public static final class_5321<class_1887> GRAVITY_SHIELD       = key("gravity_shield");
    public static final class_5321<class_1887> ADRENALINE           = key("adrenaline");
    public static final class_5321<class_1887> VENGEANCE            = key("vengeance");
    public static final class_5321<class_1887> HEAVY_FEET           = key("heavy_feet");
    public static final class_5321<class_1887> CLOUD_WALK           = key("cloud_walk");
    public static final class_5321<class_1887> NETHER_SHIELD        = key("nether_shield");
    public static final class_5321<class_1887> THORNS_LIGHT         = key("thorns_light");
    public static final class_5321<class_1887> DOLPHIN_GRACE        = key("dolphin_grace");
    public static final class_5321<class_1887> RADAR                = key("radar");

    public static final class_5321<class_1887> CHARCOAL             = key("charcoal");
    public static final class_5321<class_1887> OXYGEN               = key("oxygen");
    public static final class_5321<class_1887> GLOW                 = key("glow");
    public static final class_5321<class_1887> LEAP                 = key("leap");
    public static final class_5321<class_1887> FLAME_TOUCH          = key("flame_touch");
    public static final class_5321<class_1887> VEIN_MINER           = key("vein_miner");
    public static final class_5321<class_1887> FAULT_LINE           = key("fault_line");
    public static final class_5321<class_1887> GREEN_THUMB          = key("green_thumb");
    public static final class_5321<class_1887> SONIC_WAVE           = key("sonic_wave");
    public static final class_5321<class_1887> LAPIS_RESONANCE      = key("lapis_resonance");
    public static final class_5321<class_1887> AUTO_FUEL            = key("auto_fuel");
    public static final class_5321<class_1887> LUCKY_MINER          = key("lucky_miner");
    public static final class_5321<class_1887> EXPERIENCE_ORE       = key("experience_ore");
    public static final class_5321<class_1887> LUMBERJACK           = key("lumberjack");
    public static final class_5321<class_1887> TELEKINESIS          = key("telekinesis");
    public static final class_5321<class_1887> MAGNETISM            = key("magnetism");
    public static final class_5321<class_1887> VERSATILITY          = key("versatility");

    public static final class_5321<class_1887> LAPIS_HEX               = key("lapis_hex");
    public static final class_5321<class_1887> ENDER_ARROW             = key("ender_arrow");
    public static final class_5321<class_1887> WITHER_SHOT             = key("wither_shot");
    public static final class_5321<class_1887> VORTEX                  = key("vortex");
    public static final class_5321<class_1887> METEOR                  = key("meteor");
    public static final class_5321<class_1887> BAIT                    = key("bait");
    public static final class_5321<class_1887> WEB_SHOOTER             = key("web_shooter");
    public static final class_5321<class_1887> FLOATING_ARROW          = key("floating_arrow");
    public static final class_5321<class_1887> WEIGHT                  = key("weight");
    public static final class_5321<class_1887> LIGHTNING_STRIKE        = key("lightning_strike");
    public static final class_5321<class_1887> SOULBOUND               = key("soulbound");
    public static final class_5321<class_1887> RICOCHET_SHIELD         = key("ricochet_shield");
    public static final class_5321<class_1887> ANTI_PHYSICS            = key("anti_physics");
    public static final class_5321<class_1887> HARPOON                 = key("harpoon");

    public static final class_5321<class_1887> JAVELIN                 = key("javelin");
    public static final class_5321<class_1887> SKEWER                  = key("skewer");
    public static final class_5321<class_1887> PHALANX                 = key("phalanx");
    public static final class_5321<class_1887> SHOCKWAVE               = key("shockwave");

    public static final class_5321<class_1887> PULVERIZE               = key("pulverize");
    public static final class_5321<class_1887> CRATER                  = key("crater");
    public static final class_5321<class_1887> AFTERSHOCK              = key("aftershock");

    public static final class_5321<class_1887> SOUL_HARVEST      = key("soul_harvest");
    public static final class_5321<class_1887> FRENZY           = key("frenzy");
    public static final class_5321<class_1887> SUNDER            = key("sunder");
    public static final class_5321<class_1887> SECOND_SKIN      = key("second_skin");
    public static final class_5321<class_1887> UPDRAFT          = key("updraft");
    public static final class_5321<class_1887> MIRROR_PLATE     = key("mirror_plate");
    public static final class_5321<class_1887> WARM_BLOOD       = key("warm_blood");
    public static final class_5321<class_1887> PROSPECTOR       = key("prospector");

    public static final class_5321<class_1887> LAPIS_DEPENDENCY       = key("lapis_dependency");
    public static final class_5321<class_1887> CURSE_OF_FRAGILITY     = key("curse_of_fragility");
    public static final class_5321<class_1887> CURSE_OF_HUNGER        = key("curse_of_hunger");
    public static final class_5321<class_1887> CURSE_OF_GRAVITY       = key("curse_of_gravity");
    public static final class_5321<class_1887> CURSE_OF_THE_BEACON    = key("curse_of_the_beacon");
    public static final class_5321<class_1887> CURSE_OF_BUTTERFINGERS = key("curse_of_butterfingers");

    public static final class_5321<class_1887> RAINBOW_TRAIL    = key("rainbow_trail");
    public static final class_5321<class_1887> BLOOM_STEP       = key("bloom_step");
    public static final class_5321<class_1887> FROZEN_AURA      = key("frozen_aura");
    public static final class_5321<class_1887> ICE_JUMP         = key("ice_jump");

    // Builds the enchantment registry key for an id in this mod's namespace.
    private static class_5321<class_1887> key(String path) {
        // Nothing is registered here. The key is only a name pairing the enchantment registry with
        // the mod id for this path, and levelOn later resolves it against a level's registry.
        return class_5321.method_29179(class_7924.field_41265, NotEnoughLapis.id(path));
    }

    /** True if the stack carries any enchantment at all -- a cheap precheck. */
    public static boolean isEnchanted(class_1799 stack) {
        // An empty stack returns false before its components are read, so callers can pass
        // whatever sits in a slot.
        if (stack.method_7960()) return false;
        // The value is null when the stack has no enchantment component at all.
        var data = stack.method_58694(class_9334.field_49633);
        // A component that is present but holds no entries also counts as not enchanted, so the
        // check is false unless at least one enchantment is on the stack.
        return data != null && !data.method_57543();
    }

    /** Level of the given enchantment on a stack; 0 when the stack is empty or
     *  the enchantment isn't in the level's registry. */
    public static int levelOn(class_3218 level, class_1799 stack, class_5321<class_1887> key) {
        // An empty stack returns 0 at once and skips the registry lookup.
        if (stack.method_7960()) return 0;
        // The key is resolved against this server level's own registry access on every call. The
        // answer therefore follows whatever enchantments that world has loaded, and nothing is
        // cached between calls.
        var holder = level.method_30349().method_30530(class_7924.field_41265)
                .method_46746(key).orElse(null);
        // A key the registry does not hold yields 0 rather than an error. Otherwise the level is
        // read from the stack for that resolved entry, which is also 0 when the stack lacks the
        // enchantment.
        return holder == null ? 0 : class_1890.method_8225(holder, stack);
    }

    /** levelOn for whatever item is in the given slot right now; 0 if that
     *  item isn't enchanted. */
    public static int levelWorn(class_3218 level, class_1309 entity,
            class_1304 slot, class_5321<class_1887> key) {
        // The item currently in the slot is read fresh on each call, so swapping gear changes the
        // next result. This stack may be empty, which the next line's checks absorb.
        class_1799 stack = entity.method_6118(slot);
        // The isEnchanted precheck means plain or empty items never reach the registry lookup. For
        // example, an unenchanted helmet returns 0 here without touching the registry.
        return isEnchanted(stack) ? levelOn(level, stack, key) : 0;
    }

    /** levelWorn's widest form: the best level across the four armor slots. */
    public static int levelOnArmor(class_3218 level, class_1309 entity,
            class_5321<class_1887> key) {
        // Starting at 0 means an entity with no armor, or no armor carrying the key, reports level
        // 0.
        int best = 0;
        for (class_1304 slot : ARMOR_SLOTS) {
            // The slots are combined with max, not summed. With a level-2 helmet and level-3
            // boots, best goes 0, 2, 2, 2, 3 and the result is 3, not 5. A stack that fails any
            // check in levelWorn contributes 0 and cannot lower best.
            best = Math.max(best, levelWorn(level, entity, slot, key));
        }
        // The value is the highest single-slot level and never exceeds what one piece carries.
        return best;
    }

    /**
     * levelOnArmor scans these four slots in this order. Because the loop takes a maximum, the
     * order does not affect the result. Although the array is declared after the method, class
     * initialization sets it before any static method can run from outside.
     */
    public static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174,
            class_1304.field_6172, class_1304.field_6166};
}
