package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft 1.21.11's AdvancementEntry: an advancement's id and criterion names. */
public record class_8779(class_2960 id, Set<String> criteria) {
}
