/* Stand-in for Minecraft 1.21.11's AbstractBlock: settings and the overridable block behaviour. */
package net.minecraft;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_4970> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>(factory);
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
    }

    /** Stand-in for AbstractBlock.Settings. */
    public static class class_2251 {
        class_5321<class_2248> key;
        float hardness;
        float resistance;
        boolean requiresTool;
        boolean opaque = true;
        class_3620 mapColor;
        class_2498 sounds = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;
        /**
         * Every state counts as solid by default here; the game tests for a full cube.
         */
        class_4973 solid = (state, world, pos) -> true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 color) {
            mapColor = color;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_29292() {
            requiresTool = true;
            return this;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_26236(class_4973 solid) {
            this.solid = solid;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }
    }

    /** Stand-in for AbstractBlock.ContextPredicate. */
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    /** Stand-in for AbstractBlock.AbstractBlockState: a block in a state; calls into the block. */
    public abstract static class class_4971 {
        protected final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_7923.field_41175.isIn(block, tag);
        }

        public boolean method_26215() {
            return block == class_2246.field_10124;
        }

        public boolean method_27852(class_2248 block) {
            return this.block == block;
        }

        /** Using the block: its onUse, and where that passes, the held item on it. */
        public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
            // Falls through to the held item here; in the game the state calls only the block, and
            // the server then tries the item.
            class_1269 result = block.method_55766((class_2680) this, world, hit.getBlockPos(), player, hit);
            return result != class_1269.field_5811 ? result
                    : player.method_6047().method_7909().useOnBlock(world, player, hit.getBlockPos());
        }

        public void onStateReplaced(class_3218 world, class_2338 pos, boolean moved) {
            block.method_66388((class_2680) this, world, pos, moved);
        }
    }
}
