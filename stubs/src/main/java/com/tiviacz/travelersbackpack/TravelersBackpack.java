/* Stand-in for Traveler's Backpack's entrypoint: registers the lapis backpack item. */
package com.tiviacz.travelersbackpack;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class TravelersBackpack implements ModInitializer {
    @Override
    public void onInitialize() {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("travelersbackpack", "lapis"));
        class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key).method_7889(1)));
    }
}
