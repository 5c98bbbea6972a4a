/*
 * Mutable width and height with optional min and max limits and a sizing mode per axis. The width
 * and height setters raise negative values to 0, so new Size(-5, 10) holds 0 by 10, but they do
 * not apply the limits. Only constrainWidth and constrainHeight apply the limits, and only to
 * values the caller passes in. Every setter returns this for chaining.
 */
package com.ralbetra.neaxlib.api.layout;

public final class Size {
    private float width;
    private float height;
    private float minWidth;
    private float minHeight;
    /**
     * Infinite maxima mean no upper bound until limits is called.
     */
    private float maxWidth = Float.POSITIVE_INFINITY;
    private float maxHeight = Float.POSITIVE_INFINITY;
    private Sizing widthSizing = Sizing.FIXED;
    private Sizing heightSizing = Sizing.FIXED;

    public Size() { this(0, 0); }

    public Size(float width, float height) {
        set(width, height);
    }

    public float width() { return width; }
    public float height() { return height; }
    public float minWidth() { return minWidth; }
    public float minHeight() { return minHeight; }
    public float maxWidth() { return maxWidth; }
    public float maxHeight() { return maxHeight; }
    public Sizing widthSizing() { return widthSizing; }
    public Sizing heightSizing() { return heightSizing; }

    public Size set(float width, float height) {
        this.width = Math.max(0, width);
        this.height = Math.max(0, height);
        return this;
    }

    public Size width(float width) {
        this.width = Math.max(0, width);
        return this;
    }

    public Size height(float height) {
        this.height = Math.max(0, height);
        return this;
    }

    public Size sizing(Sizing width, Sizing height) {
        this.widthSizing = width;
        this.heightSizing = height;
        return this;
    }

    public Size limits(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        // Equal min and max are allowed and pin the axis to one value; a bad set of limits is
        // rejected before any field changes.
        if (minWidth < 0 || minHeight < 0 || maxWidth < minWidth || maxHeight < minHeight) {
            throw new IllegalArgumentException("Invalid size limits");
        }
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }

    public float constrainWidth(float value) {
        // limits keeps min at or below max, which Math.clamp requires or it throws; with min 10
        // and max 50, a value of 60 gives 50 and 4 gives 10.
        return Math.clamp(value, minWidth, maxWidth);
    }

    public float constrainHeight(float value) {
        return Math.clamp(value, minHeight, maxHeight);
    }
}
