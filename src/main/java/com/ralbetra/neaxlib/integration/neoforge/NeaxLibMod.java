/*
 * NeoForge entry point for mod id neaxlib. Construction only logs an initialization message and
 * uses neither the event bus nor the container.
 */
package com.ralbetra.neaxlib.integration.neoforge;

import com.ralbetra.neaxlib.NeaxLib;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("neaxlib")
public final class NeaxLibMod {
    public NeaxLibMod(IEventBus modEventBus, ModContainer modContainer) {
        NeaxLib.LOGGER.info("NeaxLib visual framework initialized");
    }
}
