/* Stand-in for Minecraft 1.21.11's LootTable: pools rolled together. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    public List<class_1799> roll(class_5819 random) {
        List<class_1799> out = new ArrayList<>();
        // Pools only; the game also applies the table's functions and splits oversized stacks.
        pools.forEach(pool -> pool.roll(random, out));
        return out;
    }

    public int poolCount() {
        return pools.size();
    }

    /** Stand-in for LootTable.Builder. */
    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }

        public class_52 build() {
            return new class_52(List.copyOf(pools));
        }
    }
}
