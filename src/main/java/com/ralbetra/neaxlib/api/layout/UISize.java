/*
 * Mutable sizing rules for one element: a mode and a value per axis, plus minimum and maximum
 * bounds. A measured length can be passed through constrainWidth or constrainHeight to clamp it
 * into those bounds. Both axes default to AUTO, with no minimum and an unbounded maximum.
 */
package com.ralbetra.neaxlib.api.layout;

import java.util.Objects;

/** Size modes and minimum/maximum constraints of an element. */
public final class UISize {
    private LengthMode widthMode = LengthMode.AUTO;
    private LengthMode heightMode = LengthMode.AUTO;
    private float width;
    private float height;
    private float minWidth;
    private float minHeight;
    /**
     * Positive infinity means no upper limit until max is called.
     */
    private float maxWidth = Float.POSITIVE_INFINITY;
    private float maxHeight = Float.POSITIVE_INFINITY;

    public LengthMode widthMode() {
        return this.widthMode;
    }

    public LengthMode heightMode() {
        return this.heightMode;
    }

    public float width() {
        return this.width;
    }

    public float height() {
        return this.height;
    }

    /**
     * Mode and value are set together, and the value must be non-negative and not NaN whatever the
     * mode.
     */
    public UISize width(final LengthMode mode, final float value) {
        this.widthMode = Objects.requireNonNull(mode);
        this.width = nonNegative(value, "width");
        return this;
    }

    public UISize height(final LengthMode mode, final float value) {
        this.heightMode = Objects.requireNonNull(mode);
        this.height = nonNegative(value, "height");
        return this;
    }

    public UISize min(final float width, final float height) {
        this.minWidth = nonNegative(width, "minWidth");
        this.minHeight = nonNegative(height, "minHeight");
        validate();
        return this;
    }

    /**
     * Both maxima are replaced before validate runs, so passing a maximum below the current
     * minimum throws.
     */
    public UISize max(final float width, final float height) {
        this.maxWidth = nonNegative(width, "maxWidth");
        this.maxHeight = nonNegative(height, "maxHeight");
        validate();
        return this;
    }

    public float constrainWidth(final float value) {
        // Clamps into the min to max range. With min 10 and max 50, a value of 60 becomes 50 and 4
        // becomes 10. Math.clamp throws if the minimum exceeds the maximum.
        return Math.clamp(value, this.minWidth, this.maxWidth);
    }

    public float constrainHeight(final float value) {
        return Math.clamp(value, this.minHeight, this.maxHeight);
    }

    private static float nonNegative(final float value, final String name) {
        // NaN is tested separately because it fails every comparison and would slip past value <
        // 0.
        if (Float.isNaN(value) || value < 0.0F) {
            throw new IllegalArgumentException(name + " cannot be negative or NaN");
        }
        return value;
    }

    private void validate() {
        if (this.minWidth > this.maxWidth || this.minHeight > this.maxHeight) {
            throw new IllegalArgumentException("Minimum size cannot exceed maximum size");
        }
    }
}
