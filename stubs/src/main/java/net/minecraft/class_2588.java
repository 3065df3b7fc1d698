/* Stand-in for Minecraft 1.21.11's TranslatableTextContent: a translation key and its arguments. */
package net.minecraft;

import java.util.Arrays;

public final class class_2588 implements class_7417 {
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return args.length == 0 ? key : key + Arrays.stream(args).map(arg -> arg instanceof class_2561 text
                ? text.getString() : String.valueOf(arg)).toList();
    }
}
