/* Stand-in for Minecraft 1.21.11's ParticleTypes: the particles the mod spawns. */
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11201 = new class_2394("heart");
    public static final class_2394 field_11204 = new class_2394("cloud");
    public static final class_2394 field_11205 = new class_2394("crit");
    public static final class_2394 field_11207 = new class_2394("enchant");
    public static final class_2394 field_11214 = new class_2394("portal");
    public static final class_2394 field_11215 = new class_2394("enchanted_hit");
    public static final class_2394 field_11220 = new class_2394("totem_of_undying");
    public static final class_2394 field_11231 = new class_2394("damage_indicator");
    /**
     * This is a plain named effect in this stub; in Minecraft this particle type needs a color
     * before it becomes an effect.
     */
    public static final class_2394 field_11234 = new class_2394("entity_effect");
    public static final class_2394 field_11236 = new class_2394("explosion");
    public static final class_2394 field_11239 = new class_2394("flame");
    public static final class_2394 field_11240 = new class_2394("lava");
    public static final class_2394 field_11241 = new class_2394("happy_villager");
    public static final class_2394 field_11251 = new class_2394("smoke");
    public static final class_2394 field_23114 = new class_2394("soul");
    public static final class_2394 field_28013 = new class_2394("snowflake");
    public static final class_2394 field_29644 = new class_2394("electric_spark");
    public static final class_2394 field_38908 = new class_2394("sonic_boom");

    private class_2398() {
    }
}
