/*
 * Registers two client GUI render callbacks once and forwards each one to RenderTargetRegistry.
 * Each callback builds a fresh MinecraftRenderContext around the graphics object it receives. The
 * HUD callback draws the HUD target. The post-screen callback draws SCREEN and then adds targets
 * based on the screen's class.
 */
package com.ralbetra.neaxlib.client;

import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.render.MinecraftRenderContext;
import com.ralbetra.neaxlib.client.target.RenderTargetRegistry;

import dev.architectury.event.events.client.ClientGuiEvent;

public final class NeaxLibClient {
    private static boolean initialized;

    private NeaxLibClient() {
    }

    public static synchronized void init() {
        // The synchronized flag check turns repeated init calls into no-ops, so the callbacks are
        // never registered twice.
        if (initialized) return;
        initialized = true;

        ClientGuiEvent.RENDER_HUD.register((graphics, deltaTracker) -> {
            MinecraftRenderContext context = new MinecraftRenderContext(graphics);
            // The method_60638 value is divided by 20 before it reaches the registry, so 1 becomes
            // 0.05.
            float delta = deltaTracker.method_60638() / 20f;
            RenderTargetRegistry.render(RenderTarget.HUD, context, delta);
        });

        ClientGuiEvent.RENDER_POST.register((screen, graphics, mouseX, mouseY, deltaTracker) -> {
            MinecraftRenderContext context = new MinecraftRenderContext(graphics);
            float delta = deltaTracker.method_60638() / 20f;
            RenderTargetRegistry.render(RenderTarget.SCREEN, context, delta);
            // PAUSE is checked independently of the two targets below, so it can draw together
            // with one of them.
            if (screen instanceof net.minecraft.class_433) {
                RenderTargetRegistry.render(RenderTarget.PAUSE, context, delta);
            }
            // Because of the else-if, class_465 is tested only when the screen is not a class_490,
            // so at most one of INVENTORY and CONTAINER draws.
            if (screen instanceof net.minecraft.class_490) {
                RenderTargetRegistry.render(RenderTarget.INVENTORY, context, delta);
            } else if (screen instanceof net.minecraft.class_465) {
                RenderTargetRegistry.render(RenderTarget.CONTAINER, context, delta);
            }
        });
    }
}
