/* Stand-in for Minecraft 1.21.11's DamageSources, with the vanilla damage types and their tags. */
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_8109 {
    static final class_2378<class_8110> TYPES = new class_2378<>(class_7924.DAMAGE_TYPE);
    private static final class_6880<class_8110> GENERIC = type("generic");
    private static final class_6880<class_8110> MAGIC = type("magic");
    private static final class_6880<class_8110> FALL = type("fall");
    private static final class_6880<class_8110> THORNS = type("thorns");
    private static final class_6880<class_8110> PLAYER_ATTACK = type("player_attack");
    private static final class_6880<class_8110> MOB_ATTACK = type("mob_attack");
    private static final class_6880<class_8110> ARROW = type("arrow");
    private static final class_6880<class_8110> IN_FIRE = type("in_fire");
    private static final class_6880<class_8110> EXPLOSION = type("explosion");
    private static final class_6880<class_8110> LIGHTNING = type("lightning_bolt");
    private static final class_6880<class_8110> OUT_OF_WORLD = type("out_of_world");

    static {
        // Binds each tag to a short fixed list; the game loads these tags from data packs, where
        // they list more damage types.
        TYPES.bindTags(Map.of(
                class_8103.field_42246.id(), List.<Object>of("minecraft:in_fire", "minecraft:lightning_bolt"),
                class_8103.field_42250.id(), List.<Object>of("minecraft:fall"),
                class_8103.field_42242.id(), List.<Object>of("minecraft:out_of_world")));
    }

    private static class_6880<class_8110> type(String id) {
        class_8110 type = class_2378.method_10230(TYPES, class_2960.method_60655("minecraft", id), new class_8110(id));
        return TYPES.method_47983(type);
    }

    private static class_1282 of(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        return new class_1282(type, source, attacker);
    }

    public class_1282 method_48831() {
        return of(MAGIC, null, null);
    }

    public class_1282 method_48827() {
        return of(FALL, null, null);
    }

    public class_1282 method_48818(class_1297 attacker) {
        return of(THORNS, attacker, attacker);
    }

    public class_1282 generic() {
        return of(GENERIC, null, null);
    }

    public class_1282 playerAttack(class_1657 attacker) {
        return of(PLAYER_ATTACK, attacker, attacker);
    }

    public class_1282 mobAttack(class_1309 attacker) {
        return of(MOB_ATTACK, attacker, attacker);
    }

    public class_1282 arrow(class_1665 arrow, class_1297 owner) {
        return of(ARROW, arrow, owner);
    }

    public class_1282 inFire() {
        return of(IN_FIRE, null, null);
    }

    /**
     * Always uses the explosion type; the game's version switches to player_explosion when both
     * source and attacker are given.
     */
    public class_1282 explosion(class_1297 source, class_1297 attacker) {
        return of(EXPLOSION, source, attacker);
    }

    public class_1282 lightning(class_1297 bolt) {
        return of(LIGHTNING, bolt, null);
    }
}
