/* Stand-in for Minecraft 1.21.11's Inventory (with Clearable's clear). */
package net.minecraft;

public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    void method_5448();

    /** Whether a player may use a block entity's inventory: it is still there and within 8 blocks. */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 world = blockEntity.getWorld();
        class_2338 pos = blockEntity.getPos();
        return world != null && world.method_8321(pos) == blockEntity
                && player.method_73189().method_1020(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5)).method_1027() <= 64.0;
    }
}
