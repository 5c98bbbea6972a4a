/*
 * Holds one style per interaction state, and normal alone always has a value. Getters for unset
 * states fall back to another state's style. Setters reject null and return this for chaining.
 */
package com.ralbetra.neaxlib.api.style;

public final class StyleSet {
    private UIStyle normal = UIStyle.EMPTY;
    private UIStyle hover;
    private UIStyle pressed;
    private UIStyle disabled;

    public UIStyle normal() {
        return normal;
    }

    public UIStyle hover() {
        return hover == null ? normal : hover;
    }

    public UIStyle pressed() {
        // Falls back through hover(): with only normal set, pressed returns normal; with hover set
        // but not pressed, it returns hover.
        return pressed == null ? hover() : pressed;
    }

    public UIStyle disabled() {
        return disabled == null ? normal : disabled;
    }

    public StyleSet normal(UIStyle value) {
        this.normal = require(value);
        return this;
    }

    public StyleSet hover(UIStyle value) {
        this.hover = require(value);
        return this;
    }

    public StyleSet pressed(UIStyle value) {
        this.pressed = require(value);
        return this;
    }

    public StyleSet disabled(UIStyle value) {
        this.disabled = require(value);
        return this;
    }

    private static UIStyle require(UIStyle value) {
        if (value == null) {
            throw new IllegalArgumentException("Style cannot be null");
        }
        return value;
    }
}
