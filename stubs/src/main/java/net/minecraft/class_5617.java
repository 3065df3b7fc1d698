/* Stand-in for Minecraft 1.21.11's EntityRendererFactory. */
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    /** Stand-in for EntityRendererFactory.Context: where renderers get their model parts. */
    class class_5618 {
        /**
         * The layer is ignored and an empty part returned, while Minecraft looks up the baked part
         * for that layer.
         */
        public class_630 method_32167(class_5601 layer) {
            return new class_630();
        }
    }
}
