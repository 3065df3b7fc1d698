/* Stand-in for Minecraft 1.21.11's ServerPlayerEntity. */
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final class_2985 advancements = new class_2985();
    public final class_3225 field_13974 = new class_3225(this);

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.server = server;
    }

    /** The player's world; typed as World so that the mod's pattern match on it compiles under Java 17. */
    public class_1937 method_51469() {
        return world;
    }

    public class_2985 method_14236() {
        return advancements;
    }

    /** A player about to die asks the player ALLOW_DEATH, then the living one; a veto leaves them at one health. */
    @Override
    protected boolean allowDeath(class_1282 source, float amount) {
        if (ServerPlayerEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
            return super.allowDeath(source, amount);
        }
        method_6033(1F);
        return false;
    }
}
