/*
 * Top panel of one render target's tree that owns its own layout engine, input router and
 * animation manager. renderTree lays out the tree with the given context and then draws it. tick
 * advances only the animations, apart from rendering.
 */
package com.ralbetra.neaxlib.client.component;

import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.animation.AnimationManager;
import com.ralbetra.neaxlib.client.interaction.UIInputRouter;
import com.ralbetra.neaxlib.client.layout.UILayoutEngine;

import java.util.Objects;

public final class UIRoot extends Panel {
    private final RenderTarget target;
    private final UILayoutEngine layoutEngine = new UILayoutEngine();
    private final UIInputRouter input = new UIInputRouter();
    private final AnimationManager animations = new AnimationManager();

    public UIRoot(RenderTarget target) {
        this.target = Objects.requireNonNull(target);
    }

    public RenderTarget target() {
        return target;
    }

    public UIInputRouter input() {
        return input;
    }

    public AnimationManager animations() {
        return animations;
    }

    public void renderTree(RenderContext context) {
        // Layout runs before render on each call, so drawing uses the layout computed with this
        // same context.
        layoutEngine.layout(this, context);
        render(context);
    }

    public void tick(float deltaSeconds) {
        animations.tick(deltaSeconds);
    }
}
