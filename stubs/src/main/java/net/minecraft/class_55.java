/* Stand-in for Minecraft 1.21.11's LootPool: rolls, conditions and weighted entries. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_5341> conditions;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    /** Adds what the pool gives, when each condition holds: one weighted entry per roll. */
    public void roll(class_5819 random, List<class_1799> out) {
        if (entries.isEmpty() || !conditions.stream().allMatch(c -> c.test(random))) {
            return;
        }
        // Raw weights; the game adds each entry's quality times luck.
        int total = entries.stream().mapToInt(class_79::getWeight).sum();
        // No bonus rolls or pool functions here, unlike the game.
        for (int i = rolls.roll(random); i > 0; i--) {
            int pick = random.method_43048(total);
            for (class_79 entry : entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    out.add(entry.create(random));
                    break;
                }
            }
        }
    }

    /** Stand-in for LootPool.Builder. */
    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        public class_56 method_351(class_79.class_80 entry) {
            entries.add(entry.build());
            return this;
        }

        public class_55 build() {
            return new class_55(rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
