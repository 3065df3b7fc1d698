/*
 * Subclass of class_1621 adding nothing; its constructor just forwards type and level to the
 * parent.
 */
package net.lorviro.not_egough_lapis.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1621;
import net.minecraft.class_1937;

public class LapisSlime extends class_1621 {
    public LapisSlime(class_1299<? extends class_1621> type, class_1937 level) {
        super(type, level);
    }

}
