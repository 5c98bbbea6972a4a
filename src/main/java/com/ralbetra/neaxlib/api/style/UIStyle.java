/*
 * Immutable style values: a main color, a background, a border color and width, and an opacity.
 * Each with-method returns a new copy with one part changed, so the constructor's checks run again
 * on every change. EMPTY is StyleSet's default normal style.
 */
package com.ralbetra.neaxlib.api.style;

public record UIStyle(int color, int background, int borderColor, float borderWidth, float opacity) {
    public static final UIStyle EMPTY = new UIStyle(0xFFFFFFFF, 0x00000000, 0x00000000, 0, 1);

    public UIStyle {
        if (borderWidth < 0) throw new IllegalArgumentException("borderWidth cannot be negative");
        if (opacity < 0 || opacity > 1) throw new IllegalArgumentException("opacity must be between 0 and 1");
    }

    public UIStyle color(int value) { return new UIStyle(value, background, borderColor, borderWidth, opacity); }
    public UIStyle background(int value) { return new UIStyle(color, value, borderColor, borderWidth, opacity); }
    /**
     * The parameter color becomes the border color, while this.color keeps the main color
     * unchanged.
     */
    public UIStyle border(int color, float width) { return new UIStyle(this.color, background, color, width, opacity); }
    public UIStyle opacity(float value) { return new UIStyle(color, background, borderColor, borderWidth, value); }
}
