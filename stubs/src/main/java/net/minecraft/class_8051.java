/* Stand-in for Minecraft 1.21.11's EquipmentType: each armour piece's slot and base durability. */
package net.minecraft;

public enum class_8051 {
    /**
     * Lacks the game's body type for animal armour.
     */
    field_41934(class_1304.field_6169, 11),
    field_41935(class_1304.field_6174, 16),
    field_41936(class_1304.field_6172, 15),
    field_41937(class_1304.field_6166, 13);

    private final class_1304 slot;
    private final int baseDurability;

    class_8051(class_1304 slot, int baseDurability) {
        this.slot = slot;
        this.baseDurability = baseDurability;
    }

    public class_1304 getSlot() {
        return slot;
    }

    public int getMaxDamage(int multiplier) {
        return baseDurability * multiplier;
    }
}
