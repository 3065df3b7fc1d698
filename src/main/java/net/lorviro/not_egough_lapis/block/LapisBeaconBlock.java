/*
 * Defines a block backed by a LapisBeaconBlockEntity, which it creates for each placement and
 * ticks through LapisBeaconBlockEntity.tick. Using the block on the server checks whether the
 * entity reports any tiers. If it does, the block advances the effect and sends the player a
 * translated chat line naming the new effect. Otherwise it sends an incomplete-beacon line.
 */
package net.lorviro.not_egough_lapis.block;

import com.mojang.serialization.MapCodec;

import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * The Lapis Beacon: right-clicking a complete beacon cycles its chosen
 * effect and tells the player which effect is now selected.
 */
public class LapisBeaconBlock extends class_2237 {

    public static final MapCodec<LapisBeaconBlock> CODEC = method_54094(LapisBeaconBlock::new);

    public LapisBeaconBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LapisBeaconBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_3965 hit) {
        // The client returns at once, so the cycle and the message happen only once, on the
        // server.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        // A tier count of zero, or a block entity of another type, falls through to the incomplete
        // message.
        if (world.method_8321(pos) instanceof LapisBeaconBlockEntity beacon
                && beacon.getTiers() > 0) {
            beacon.cycleEffect();
            // The false flag sends the text to chat rather than the overlay, and the effect's own
            // translation key is passed as the argument of the effect message.
            player.method_7353(class_2561.method_43469(
                    "block.not_egough_lapis.lapis_beacon.effect",
                    class_2561.method_43471(beacon.chosenEffect().comp_349().method_5567())),
                    false);
            return class_1269.field_52422;
        }
        player.method_7353(class_2561.method_43471(
                "block.not_egough_lapis.lapis_beacon.incomplete"), false);
        return class_1269.field_21466;
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
            class_2591<T> type) {
        // The ticker is attached on both client and server, and method_31618 yields it only for
        // the LAPIS_BEACON type.
        return method_31618(type, ModBlockEntities.LAPIS_BEACON,
                (w, p, s, be) -> LapisBeaconBlockEntity.tick(w, p, s, be));
    }
}
