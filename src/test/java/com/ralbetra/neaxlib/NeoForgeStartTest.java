/*
 * Checks the NeoForge start path with one shared event bus. Constructing the mod entry while the
 * dist is DEDICATED_SERVER leaves HUD frames empty. Constructing it again with the dist set to
 * CLIENT makes a registered HUD root draw. Constructing the integration mod writes its start
 * message to standard error, and the test captures that stream.
 */
package com.ralbetra.neaxlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.component.Text;
import com.ralbetra.neaxlib.client.component.UIRoot;
import com.ralbetra.neaxlib.client.target.RenderTargetRegistry;
import com.ralbetra.neaxlib.integration.neoforge.NeaxLibMod;
import com.ralbetra.neaxlib.neoforge.NeaxLibNeoForge;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
    @Test
    void clientSetupRunsOnlyOnTheClientAndNeaxLibModLogs() {
        IEventBus bus = BusBuilder.builder().build();
        UIRoot root = new UIRoot(RenderTarget.HUD);
        root.add(new Text("hud"));
        RenderTargetRegistry.register(root);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try {
            // The HUD root is already registered, so an empty frame here shows that client setup
            // depends on FMLEnvironment.dist and not on the bus alone.
            FMLEnvironment.dist = Dist.DEDICATED_SERVER;
            new NeaxLibNeoForge(bus, new ModContainer());
            assertEquals(List.of(), Frames.hudTexts());
            FMLEnvironment.dist = Dist.CLIENT;
            // Same bus, now on the client: one fired frame must hold "hud" exactly once.
            new NeaxLibNeoForge(bus, new ModContainer());
            assertEquals(List.of("hud"), Frames.hudTexts());
            // Error output is redirected only around the NeaxLibMod construction; finally restores
            // the old stream and unregisters the root even on failure.
            System.setErr(new PrintStream(log, true));
            new NeaxLibMod(bus, new ModContainer());
        } finally {
            System.setErr(err);
            RenderTargetRegistry.unregister(root);
        }
        // The whole log is passed as the failure message, so a mismatch shows what was actually
        // written.
        assertTrue(log.toString().contains("neaxlib - NeaxLib visual framework initialized"), log.toString());
    }
}
