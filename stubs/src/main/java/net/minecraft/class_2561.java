/* Stand-in for Minecraft 1.21.11's Text: content plus sibling texts. */
package net.minecraft;

import java.util.List;

public interface class_2561 {
    class_7417 method_10851();

    List<class_2561> method_10855();

    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key, new Object[0]));
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    static class_5250 literal(String text) {
        return new class_5250(new class_7417.Literal(text));
    }

    /** The text with its arguments and siblings, translation keys left as they are. */
    default String getString() {
        StringBuilder out = new StringBuilder(method_10851().toString());
        method_10855().forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
