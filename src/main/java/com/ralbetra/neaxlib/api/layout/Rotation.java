/*
 * Mutable holder of one angle, starting at 0, whose setter returns this for chaining.
 */
package com.ralbetra.neaxlib.api.layout;

public final class Rotation {
    private float degrees;

    public float degrees() {
        return degrees;
    }

    public Rotation degrees(float degrees) {
        this.degrees = degrees;
        return this;
    }
}
