/* Stand-in for Minecraft 1.21.11's MutableText. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    public class_5250(class_7417 content) {
        this.content = content;
    }

    @Override
    public class_7417 method_10851() {
        return content;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Keeps only the last formatting; the game merges each into the style.
        this.formatting = formatting;
        return this;
    }

    public class_5250 append(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }
}
