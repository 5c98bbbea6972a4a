/*
 * Immutable snapshot of viewport size and GUI scale. Zero-sized viewports are allowed, but
 * negative sizes or a scale of zero or below throw.
 */
package com.ralbetra.neaxlib.api.layout;

/** Environment values available while elements are resolved. */
public record LayoutContext(float viewportWidth, float viewportHeight, double guiScale) {
    public LayoutContext {
        if (viewportWidth < 0.0F || viewportHeight < 0.0F || guiScale <= 0.0D) {
            throw new IllegalArgumentException("Invalid layout context");
        }
    }
}
