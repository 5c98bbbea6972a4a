/*
 * Holds one HUD root panel and, on each render call, lays it out against the window's GUI-scaled
 * width, height and scale, then draws it. Layout runs on every call before drawing, so the
 * renderer reads boxes computed for the current window size. Callers build the tree under root()
 * and leave the rest to render.
 */
package com.ralbetra.neaxlib.client.hud;

import com.ralbetra.neaxlib.api.layout.LayoutContext;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.layout.UILayoutEngine;
import com.ralbetra.neaxlib.client.render.UIRenderer;
import com.ralbetra.neaxlib.client.target.UIRoot;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public final class NeaxHud {
    private final UIRoot root = new UIRoot("hud-root", RenderTarget.HUD);
    private final UILayoutEngine layout = new UILayoutEngine();
    private final UIRenderer renderer = new UIRenderer();

    public UIRoot root() {
        return root;
    }

    public void render(GuiGraphics graphics) {
        Window window = Minecraft.getInstance().getWindow();
        layout.layout(root, new LayoutContext(
                window.getGuiScaledWidth(),
                window.getGuiScaledHeight(),
                window.getGuiScale()));
        renderer.render(graphics, root);
    }
}
