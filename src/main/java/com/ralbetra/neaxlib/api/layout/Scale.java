/*
 * Mutable x and y factors, both starting at 1, set together by one chaining setter that checks no
 * range.
 */
package com.ralbetra.neaxlib.api.layout;

public final class Scale {
    private float x = 1f;
    private float y = 1f;

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public Scale set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
