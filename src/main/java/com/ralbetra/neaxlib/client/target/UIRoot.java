/*
 * A panel that serves as the root of a tree and records which render target it belongs to. The
 * target must be non-null at construction.
 */
package com.ralbetra.neaxlib.client.target;

import com.ralbetra.neaxlib.api.component.Panel;
import com.ralbetra.neaxlib.api.render.RenderTarget;

import java.util.Objects;

public final class UIRoot extends Panel {
    private final RenderTarget target;

    public UIRoot(String id, RenderTarget target) {
        super(id);
        this.target = Objects.requireNonNull(target);
    }

    public RenderTarget target() {
        return target;
    }
}
