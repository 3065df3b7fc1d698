/*
 * Client entry point that hooks up the mod's two tooltip callbacks and then registers renderers
 * for the lapis beacon block entity and the two custom entities.
 */
package net.lorviro.not_egough_lapis.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.lorviro.not_egough_lapis.registry.ModEntities;
import net.minecraft.class_822;

@Environment(EnvType.CLIENT)
public class NotEnoughLapisClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EnchantmentTooltips.register();
        BackpackTooltips.register();

        // The factory ignores the context it is given and builds a new class_822 each time it is
        // called.
        BlockEntityRendererRegistry.register(ModBlockEntities.LAPIS_BEACON, context -> new class_822());
        EntityRendererRegistry.register(ModEntities.LAPIS_SLIME, LapisSlimeRenderer::new);
        EntityRendererRegistry.register(ModEntities.NECROMANCER_ALLY, NecromancerAllyRenderer::new);
    }
}
