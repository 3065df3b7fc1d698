/* Stand-in for Traveler's Backpack's AttachmentUtils: the backpack each player wears. */
package com.tiviacz.travelersbackpack.attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public final class AttachmentUtils {
    private static final Map<UUID, class_1799> WORN = new HashMap<>();

    private AttachmentUtils() {
    }

    public static class_1799 getWearingBackpack(class_1657 player) {
        return WORN.getOrDefault(player.method_5667(), class_1799.field_8037);
    }

    /** Puts a backpack on a player's back; an empty stack takes it off. */
    public static void equipBackpack(class_1657 player, class_1799 backpack) {
        WORN.put(player.method_5667(), backpack);
    }
}
