/*
 * Fabric common entry point. onInitialize first runs the content registrations, then the event
 * handler registrations, and then logs one line. The static id helper puts every identifier in the
 * mod's namespace, so all the keys and tags built through it share MOD_ID.
 */
package net.lorviro.not_egough_lapis;

import net.fabricmc.api.ModInitializer;
import net.lorviro.not_egough_lapis.block.ModBlocks;
import net.lorviro.not_egough_lapis.block.SuperLapisBlockEntity;
import net.lorviro.not_egough_lapis.enchantment.BlastDeflectorHandler;
import net.lorviro.not_egough_lapis.enchantment.BookWaterHandler;
import net.lorviro.not_egough_lapis.enchantment.DefenceHandler;
import net.lorviro.not_egough_lapis.enchantment.KillHandler;
import net.lorviro.not_egough_lapis.enchantment.MeleeHandler;
import net.lorviro.not_egough_lapis.enchantment.MiningHandler;
import net.lorviro.not_egough_lapis.enchantment.PassiveTickHandler;
import net.lorviro.not_egough_lapis.enchantment.RangedHandler;
import net.lorviro.not_egough_lapis.enchantment.ReboundHandler;
import net.lorviro.not_egough_lapis.enchantment.SoulboundHandler;
import net.lorviro.not_egough_lapis.integration.TravelersBackpackIntegration;
import net.lorviro.not_egough_lapis.item.MaceFallHandler;
import net.lorviro.not_egough_lapis.item.ModItems;
import net.lorviro.not_egough_lapis.registry.ModBlockEntities;
import net.lorviro.not_egough_lapis.registry.ModDataComponents;
import net.lorviro.not_egough_lapis.registry.ModEntities;
import net.lorviro.not_egough_lapis.registry.ModItemGroups;
import net.lorviro.not_egough_lapis.world.ModWorldGen;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point. Registers the mod's content and event handlers.
 */
public class NotEnoughLapis implements ModInitializer {

    /**
     * This is the namespace used by id and the logger name. Changing it changes every registry key
     * and tag that id builds.
     */
    public static final String MOD_ID = "not_egough_lapis";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModDataComponents.register();
        // ModBlocks.register has an empty body and only forces the class to load. Its static field
        // initialisers do the registration, in declaration order.
        ModBlocks.register();
        ModBlockEntities.register();
        ModEntities.register();
        ModItems.register();
        ModItemGroups.register();
        ModWorldGen.register();

        BlastDeflectorHandler.register();
        ReboundHandler.register();
        // Hooks the start-of-world-tick clear of the set that limits super lapis mending to once
        // per player per tick. Without it, a player already in the set would never be mended
        // again.
        SuperLapisBlockEntity.register();
        MeleeHandler.register();
        KillHandler.register();
        DefenceHandler.register();
        PassiveTickHandler.register();

        MiningHandler.register();
        RangedHandler.register();
        SoulboundHandler.register();
        BookWaterHandler.register();
        MaceFallHandler.register();
        TravelersBackpackIntegration.register();

        LOGGER.info(
                "Not Enough Lapis initialized.");
    }

    /**
     * Pairs MOD_ID with the given path; for example, id("lapis_beacon") gives
     * not_egough_lapis:lapis_beacon, which the beacon uses to look up its advancement.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
