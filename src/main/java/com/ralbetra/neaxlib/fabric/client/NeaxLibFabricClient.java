/*
 * Fabric client entry point that runs only on the physical client and forwards to
 * NeaxLibClient.init.
 */
package com.ralbetra.neaxlib.fabric.client;

import com.ralbetra.neaxlib.client.NeaxLibClient;

import net.fabricmc.api.ClientModInitializer;

public final class NeaxLibFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        NeaxLibClient.init();
    }
}
