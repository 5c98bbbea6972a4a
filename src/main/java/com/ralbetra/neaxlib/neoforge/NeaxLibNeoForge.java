/*
 * NeoForge entry point for mod id neaxlib: its constructor runs the shared NeaxLib setup first,
 * then client setup only on the physical client.
 */
package com.ralbetra.neaxlib.neoforge;

import com.ralbetra.neaxlib.NeaxLib;
import com.ralbetra.neaxlib.client.NeaxLibClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod("neaxlib")
public final class NeaxLibNeoForge {
    public NeaxLibNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        NeaxLib.init();
        // The check uses the physical distribution, so a dedicated server never runs client setup.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            NeaxLibClient.init();
        }
    }
}
