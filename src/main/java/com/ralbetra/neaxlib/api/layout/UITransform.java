/*
 * Mutable placement data for one element: an unrestricted offset, anchor and pivot fractions
 * limited to 0 to 1, rotation in degrees, and a non-negative scale. Each setter returns this for
 * chaining, and Tween writes animated values back through these same setters.
 */
package com.ralbetra.neaxlib.api.layout;

/** Relative position, anchor, pivot, rotation, and scale of an element. */
public final class UITransform {
    private float x;
    private float y;
    private float anchorX;
    private float anchorY;
    private float pivotX;
    private float pivotY;
    private float rotation;
    /**
     * Scale defaults to 1; every other field starts at 0.
     */
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;

    public float x() {
        return this.x;
    }

    public float y() {
        return this.y;
    }

    public float anchorX() {
        return this.anchorX;
    }

    public float anchorY() {
        return this.anchorY;
    }

    public float pivotX() {
        return this.pivotX;
    }

    public float pivotY() {
        return this.pivotY;
    }

    public float scaleX() {
        return this.scaleX;
    }

    public float scaleY() {
        return this.scaleY;
    }

    public float rotation() {
        return this.rotation;
    }

    /**
     * Position is not range-checked, so any offset, including a negative one, is stored.
     */
    public UITransform position(final float x, final float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /** @param x horizontal parent anchor, normalized from 0.0 to 1.0 */
    public UITransform anchor(final float x, final float y) {
        this.anchorX = unit(x);
        this.anchorY = unit(y);
        return this;
    }

    /** @param x horizontal transform pivot, normalized from 0.0 to 1.0 */
    public UITransform pivot(final float x, final float y) {
        this.pivotX = unit(x);
        this.pivotY = unit(y);
        return this;
    }

    public UITransform scale(final float x, final float y) {
        // Zero is accepted and only negative values throw. Both axes are checked before either one
        // is changed.
        if (x < 0.0F || y < 0.0F) {
            throw new IllegalArgumentException("Scale cannot be negative");
        }
        this.scaleX = x;
        this.scaleY = y;
        return this;
    }

    public UITransform rotation(final float degrees) {
        this.rotation = degrees;
        return this;
    }

    private static float unit(final float value) {
        // Values outside 0 to 1 or NaN throw, so 0.5 is accepted and 1.2 is not. The NaN test is
        // needed because NaN fails both range comparisons.
        if (value < 0.0F || value > 1.0F || Float.isNaN(value)) {
            throw new IllegalArgumentException("Anchor and pivot values must be between 0 and 1");
        }
        return value;
    }
}
