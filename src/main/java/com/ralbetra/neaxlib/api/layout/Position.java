package com.ralbetra.neaxlib.api.layout;

public final class Position {
    private float x;
    private float y;

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    /**
     * Both axes start at 0. The value is an offset from the anchor and is not range checked.
     */
    public Position x(float x) {
        this.x = x;
        return this;
    }

    public Position y(float y) {
        this.y = y;
        return this;
    }
}
