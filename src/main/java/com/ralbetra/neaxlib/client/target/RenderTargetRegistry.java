/*
 * Keeps a process-wide list of UIRoot objects for each RenderTarget and drives them each frame.
 * register, unregister and roots share one lock. render walks the copy that roots returns, so
 * changes made during a pass apply on the next call.
 */
package com.ralbetra.neaxlib.client.target;

import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.component.UIRoot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class RenderTargetRegistry {
    private static final Map<RenderTarget, List<UIRoot>> ROOTS = new EnumMap<>(RenderTarget.class);

    private RenderTargetRegistry() {
    }

    public static synchronized void register(UIRoot root) {
        // Registering a root twice adds it twice, and unregister removes one occurrence.
        ROOTS.computeIfAbsent(root.target(), ignored -> new ArrayList<>()).add(root);
    }

    public static synchronized void unregister(UIRoot root) {
        List<UIRoot> roots = ROOTS.get(root.target());
        if (roots != null) roots.remove(root);
    }

    public static synchronized List<UIRoot> roots(RenderTarget target) {
        return Collections.unmodifiableList(new ArrayList<>(ROOTS.getOrDefault(target, List.of())));
    }

    public static void render(RenderTarget target, RenderContext context, float deltaSeconds) {
        roots(target).forEach(root -> {
            // Each root ticks by the frame delta before it draws, in registration order.
            root.tick(deltaSeconds);
            root.renderTree(context);
        });
    }
}
