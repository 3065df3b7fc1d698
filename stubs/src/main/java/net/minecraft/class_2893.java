/* Stand-in for Minecraft 1.21.11's GenerationStep. */
package net.minecraft;

public final class class_2893 {
    private class_2893() {
    }

    /** Stand-in for GenerationStep.Feature. */
    public enum class_2895 {
        RAW_GENERATION, field_13176, VEGETAL_DECORATION
    }
}
