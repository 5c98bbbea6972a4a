/*
 * Immutable space per side, rejected if any side is negative. horizontal and vertical sum opposite
 * sides, so insets of 2, 4, 6, 8 give 8 and 12.
 */
package com.ralbetra.neaxlib.api.layout;

/** Non-negative space around an element. */
public record UIInsets(float left, float top, float right, float bottom) {
    public static final UIInsets ZERO = new UIInsets(0.0F, 0.0F, 0.0F, 0.0F);

    public UIInsets {
        if (left < 0.0F || top < 0.0F || right < 0.0F || bottom < 0.0F) {
            throw new IllegalArgumentException("Insets cannot be negative");
        }
    }

    public float horizontal() {
        return this.left + this.right;
    }

    public float vertical() {
        return this.top + this.bottom;
    }
}
