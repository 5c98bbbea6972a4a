/*
 * Checks that starting through the Fabric entry points hooks the HUD render listener exactly once.
 * The client initializer runs twice, yet a registered HUD root's text appears a single time in one
 * fired HUD frame.
 */
package com.ralbetra.neaxlib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.component.Text;
import com.ralbetra.neaxlib.client.component.UIRoot;
import com.ralbetra.neaxlib.client.target.RenderTargetRegistry;
import com.ralbetra.neaxlib.fabric.NeaxLibFabric;
import com.ralbetra.neaxlib.fabric.client.NeaxLibFabricClient;

import java.util.List;

import org.junit.jupiter.api.Test;

class FabricStartTest {
    @Test
    void fabricStartRegistersTheRenderListenersOnce() {
        new NeaxLibFabric().onInitialize();
        new NeaxLibFabricClient().onInitializeClient();
        // A second client start must not add a second listener; if it did, hudTexts would return
        // "hud" twice.
        new NeaxLibFabricClient().onInitializeClient();
        UIRoot root = new UIRoot(RenderTarget.HUD);
        root.add(new Text("hud"));
        RenderTargetRegistry.register(root);
        try {
            assertEquals(List.of("hud"), Frames.hudTexts());
        } finally {
            // The registry is reached through static methods and shared by all tests, so the root
            // is removed even when the assertion fails.
            RenderTargetRegistry.unregister(root);
        }
    }
}
