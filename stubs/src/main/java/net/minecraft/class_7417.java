/* Stand-in for Minecraft 1.21.11's TextContent. */
package net.minecraft;

public interface class_7417 {
    /** Stand-in for PlainTextContent.Literal. */
    record Literal(String text) implements class_7417 {
        @Override
        public String toString() {
            return text;
        }
    }
}
