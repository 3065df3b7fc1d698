/* Stand-in for Minecraft 1.21.11's SoundEvents: the sounds the mod plays. */
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15119 = new class_3414("block.enchantment_table.use");
    public static final class_3414 field_15197 = new class_3414("entity.item.pickup");
    public static final class_3414 field_14879 = new class_3414("entity.enderman.teleport");
    public static final class_3414 field_14713 = new class_3414("block.portal.trigger");
    public static final class_3414 field_14833 = new class_3414("item.shield.block");
    public static final class_3414 field_14931 = new class_3414("item.totem.use");
    public static final class_3414 field_14970 = new class_3414("entity.blaze.shoot");
    public static final class_3414 field_15081 = new class_3414("block.glass.break");
    public static final class_3414 field_15102 = new class_3414("block.fire.extinguish");
    public static final class_3414 field_38830 = new class_3414("entity.warden.sonic_boom");
    /**
     * These are direct entries with no key; in the game they are registry references.
     */
    public static final class_6880<class_3414> field_14966 = class_6880.method_40223(new class_3414("item.armor.equip_elytra"));
    public static final class_6880<class_3414> field_15152 = class_6880.method_40223(new class_3414("entity.player.attack.knockback"));
    public static final class_6880<class_3414> field_23060 = class_6880.method_40223(new class_3414("entity.zombie.ambient"));
    public static final class_6880<class_3414> field_15150 = class_6880.method_40223(new class_3414("item.trident.return"));

    private class_3417() {
    }
}
