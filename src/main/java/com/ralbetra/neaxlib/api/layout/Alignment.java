/*
 * Immutable pair of fractions for x and y, each kept within 0 to 1, with nine preset constants for
 * the corners, edge midpoints and middle; for example 0.5 on x means halfway across.
 */
package com.ralbetra.neaxlib.api.layout;

public record Alignment(float x, float y) {
    public static final Alignment TOP_LEFT = new Alignment(0, 0);
    public static final Alignment TOP_CENTER = new Alignment(.5f, 0);
    public static final Alignment TOP_RIGHT = new Alignment(1, 0);
    public static final Alignment CENTER_LEFT = new Alignment(0, .5f);
    public static final Alignment CENTER = new Alignment(.5f, .5f);
    public static final Alignment CENTER_RIGHT = new Alignment(1, .5f);
    public static final Alignment BOTTOM_LEFT = new Alignment(0, 1);
    public static final Alignment BOTTOM_CENTER = new Alignment(.5f, 1);
    public static final Alignment BOTTOM_RIGHT = new Alignment(1, 1);

    public Alignment {
        // Both bounds are inclusive, so exactly 0 and 1 pass.
        if (x < 0 || x > 1 || y < 0 || y > 1) throw new IllegalArgumentException("Alignment values must be between 0 and 1");
    }
}
