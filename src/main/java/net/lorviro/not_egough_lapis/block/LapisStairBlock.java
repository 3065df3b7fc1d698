/*
 * Stair block with no behaviour of its own. ModBlocks builds it from a vanilla base state or from
 * smooth lapis.
 */
package net.lorviro.not_egough_lapis.block;

import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class LapisStairBlock extends class_2510 {

    public LapisStairBlock(class_2680 baseState, class_4970.class_2251 properties) {
        super(baseState, properties);
    }
}
