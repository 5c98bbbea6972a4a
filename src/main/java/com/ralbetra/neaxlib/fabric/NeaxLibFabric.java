/*
 * Fabric common entry point; at mod initialization it delegates shared setup to NeaxLib.init.
 */
package com.ralbetra.neaxlib.fabric;

import com.ralbetra.neaxlib.NeaxLib;

import net.fabricmc.api.ModInitializer;

public final class NeaxLibFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        NeaxLib.init();
    }
}
