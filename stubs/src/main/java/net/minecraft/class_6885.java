/* Stand-in for Minecraft 1.21.11's RegistryEntryList: a tag or a list of entries. */
package net.minecraft;

import java.util.function.Predicate;

public final class class_6885<T> {
    private final Predicate<class_6880<T>> members;

    public class_6885(Predicate<class_6880<T>> members) {
        this.members = members;
    }

    public static <T> class_6885<T> empty() {
        return new class_6885<>(entry -> false);
    }

    public boolean method_40241(class_6880<T> entry) {
        return members.test(entry);
    }
}
