/* Stand-in for Minecraft 1.21.11's BeamEmitter: the beam segments a block entity shows. */
package net.minecraft;

import java.util.List;

public interface class_10633 {
    List<class_2581> method_10937();

    /** Stand-in for BeamEmitter.BeamSegment: a colour and a height. */
    class class_2581 {
        private final int color;
        private int height = 1;

        public class_2581(int color) {
            this.color = color;
        }

        public void method_10942() {
            height++;
        }

        public int getHeight() {
            return height;
        }
    }
}
