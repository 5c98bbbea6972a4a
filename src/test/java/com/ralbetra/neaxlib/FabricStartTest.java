package com.ralbetra.neaxlib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.component.Text;
import com.ralbetra.neaxlib.client.component.UIRoot;
import com.ralbetra.neaxlib.client.target.RenderTargetRegistry;
import com.ralbetra.neaxlib.fabric.NeaxLibFabric;
import com.ralbetra.neaxlib.fabric.client.NeaxLibFabricClient;

import dev.architectury.event.events.client.ClientGuiEvent;

import java.util.List;

import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class FabricStartTest {
    @Test
    void fabricStartRegistersTheRenderListenersOnce() {
        new NeaxLibFabric().onInitialize();
        new NeaxLibFabricClient().onInitializeClient();
        new NeaxLibFabricClient().onInitializeClient();
        UIRoot root = new UIRoot(RenderTarget.HUD);
        root.add(new Text("hud"));
        RenderTargetRegistry.register(root);
        try {
            class_332 graphics = new class_332(100, 50);
            ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, () -> 1f);
            assertEquals(List.of("hud"), Frames.texts(graphics.lines()));
        } finally {
            RenderTargetRegistry.unregister(root);
        }
    }
}
