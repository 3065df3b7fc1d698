/*
 * Server state for the lapis beacon. Every RECHECK_INTERVAL ticks of game time, tick re-surveys
 * the pyramid below, rebuilds the single beam section, and, if at least one tier is complete,
 * applies effects to players in range and spawns particles. survey sets tiers and
 * pureSuperCompressed, which drive the unlocked effect count, the blessing radius, the extra
 * four-tier effect and the advancement grant. Only chosen is saved, so after a load tiers stays 0
 * and the beam stays empty until the next survey.
 */
package net.lorviro.not_egough_lapis.block;

import java.util.List;

import net.lorviro.not_egough_lapis.NotEnoughLapis;
import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.minecraft.class_10633;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * Server side state of the Lapis Beacon. A tier counts as complete only when
 * every block of that layer, and every layer above it, is tagged as a base
 * block. The pyramid is re-surveyed every {@value RECHECK_INTERVAL} ticks,
 * after which the beam is rebuilt and nearby players receive the chosen
 * effect.
 */
public class LapisBeaconBlockEntity extends class_2586 implements class_10633 {

    /**
     * Read from the mod's lapis_beacon_base block tag, so data decides which blocks count as
     * pyramid layers.
     */
    public static final class_6862<class_2248> BASE_BLOCKS =
            class_6862.method_40092(class_7924.field_41254, NotEnoughLapis.id("lapis_beacon_base"));

    private static final int MAX_TIERS = 4;
    private static final int RECHECK_INTERVAL = 80; // 4 seconds
    /**
     * Effects last 220 ticks and are reapplied every 80, so a player who stays in range never sees
     * them run out.
     */
    private static final int EFFECT_DURATION = 220;
    private static final int BEAM_COLOUR = 0x2B4FBF;

    /**
     * Effects in unlock order: with n complete tiers, the first n (at least one) can be chosen.
     */
    private static final class_6880<class_1291>[] CHOICES = new class_6880[]{
            class_1294.field_5904, class_1294.field_5917, class_1294.field_5907, class_1294.field_5913};
    private int tiers;
    /**
     * Index into CHOICES. It is saved under Chosen and can exceed the unlocked range after the
     * pyramid shrinks.
     */
    private int chosen;

    /** Set when all four tiers consist solely of super compressed lapis blocks. */
    private boolean pureSuperCompressed;

    /** Cycles to the next effect unlocked by the current tiers and returns its index. */
    public int cycleEffect() {
        // Wraps within the unlocked count: with 3 tiers, 2 steps to 0. With 0 tiers the modulus is
        // 1, so chosen stays 0. method_5431 marks the entity changed so the new index is saved.
        chosen = (chosen + 1) % unlockedEffects();
        method_5431();
        return chosen;
    }

    public class_6880<class_1291> chosenEffect() {
        // Clamped to the effects the current tiers unlock, because chosen is not reduced when the
        // pyramid shrinks.
        return CHOICES[Math.min(chosen, unlockedEffects() - 1)];
    }

    /** How many effects the current tiers unlock, at least 1. */
    private int unlockedEffects() {
        // 0 tiers gives 1, 2 tiers gives 2, and 4 tiers gives 4. The floor of 1 keeps the modulus
        // in cycleEffect from being zero.
        return Math.max(1, Math.min(tiers, CHOICES.length));
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        chosen = input.method_71424("Chosen", 0);
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        output.method_71465("Chosen", chosen);
    }

    private List<class_10633.class_2581> beamSections = List.of();

    @Override
    public List<class_10633.class_2581> method_10937() {
        return beamSections;
    }

    public LapisBeaconBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.LAPIS_BEACON, pos, state);
    }

    public int getTiers() {
        return tiers;
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, LapisBeaconBlockEntity beacon) {
        // Keyed to absolute game time, so every beacon in a level rechecks on the same tick rather
        // than counting from placement.
        if (level.method_75260() % RECHECK_INTERVAL != 0) {
            return;
        }
        // Survey must come first because both the beam and the blessing read the tiers it sets.
        beacon.survey(level, pos);
        beacon.rebuildBeam(level, pos);
        if (beacon.tiers > 0 && level instanceof class_3218 serverLevel) {
            beacon.blessNearbyPlayers(serverLevel, pos);
            serverLevel.method_65096(class_2398.field_11207, pos.method_10263() + 0.5, pos.method_10264() + 1.2,
                    pos.method_10260() + 0.5, 6, 0.2, 0.4, 0.2, 0.01);
        }
    }

    private void rebuildBeam(class_1937 level, class_2338 pos) {
        if (tiers <= 0) {
            beamSections = List.of();
            return;
        }
        class_10633.class_2581 beam = new class_10633.class_2581(BEAM_COLOUR);
        class_2338.class_2339 below = pos.method_25503();
        // Climbs from the block above the beacon toward the level's top, adding beam height for
        // each air block. It stops at the first non-air block, so a block directly on top ends the
        // climb at once.
        for (int y = pos.method_10264() + 1; y < level.method_31600(); y++) {
            below.method_33098(y);
            if (!level.method_8320(below).method_26215()) {
                break;
            }
            beam.method_10942();
        }
        beamSections = List.of(beam);
    }

    private void survey(class_1937 level, class_2338 pos) {
        int complete = 0;
        boolean allSuper = true;

        // Tier t is the (2t+1) by (2t+1) square t blocks down: 3x3 at one down up to 9x9 at four
        // down, 164 blocks in all. The first incomplete layer ends the survey, so a gap in layer 2
        // leaves tiers at 1 even if layers 3 and 4 are whole.
        for (int tier = 1; tier <= MAX_TIERS; tier++) {
            boolean layerComplete = true;
            for (int dx = -tier; dx <= tier && layerComplete; dx++) {
                for (int dz = -tier; dz <= tier && layerComplete; dz++) {
                    class_2680 below = level.method_8320(pos.method_10069(dx, -tier, dz));
                    if (!below.method_26164(BASE_BLOCKS)) {
                        layerComplete = false;
                    } else if (!below.method_27852(ModBlocks.SUPER_COMPRESSED_LAPIS_BLOCK)) {
                        allSuper = false;
                    }
                }
            }
            if (!layerComplete) {
                break;
            }
            complete = tier;
        }

        tiers = complete;
        pureSuperCompressed = allSuper && complete == MAX_TIERS;
    }

    private void blessNearbyPlayers(class_3218 level, class_2338 pos) {
        // The radius grows 10 blocks per tier: 20 at one tier and 50 at four. It is compared as a
        // squared block distance (2500 at four).
        double radius = 10 + tiers * 10;
        double radiusSquared = radius * radius;

        for (class_3222 player : level.method_18456()) {
            if (player.method_24515().method_10262(pos) > radiusSquared) {
                continue;
            }
            player.method_6092(ambient(chosenEffect()));

            // A full pyramid adds a second fixed effect and retries the advancement at every
            // blessing.
            if (tiers >= MAX_TIERS) {
                player.method_6092(ambient(class_1294.field_5924));
                awardBluePillar(level, player);
            }
        }
    }

    /**
     * Awards the criterion named code of the mod's lapis_beacon advancement, only for a pyramid
     * made entirely of super compressed lapis. A missing server or advancement makes this a no-op.
     */
    private void awardBluePillar(class_3218 level, class_3222 player) {
        if (!pureSuperCompressed) {
            return;
        }
        MinecraftServer server = level.method_8503();
        if (server == null) {
            return;
        }
        class_8779 advancement = server.method_3851()
                .method_12896(NotEnoughLapis.id("lapis_beacon"));
        if (advancement != null) {
            player.method_14236().method_12878(advancement, "code");
        }
    }

    private static class_1293 ambient(class_6880<class_1291> effect) {
        // Amplifier 0, marked ambient, with particles hidden.
        return new class_1293(effect, EFFECT_DURATION, 0, true, false);
    }
}
