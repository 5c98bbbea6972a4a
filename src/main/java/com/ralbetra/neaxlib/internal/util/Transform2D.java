/*
 * Immutable 2D affine transform with matrix columns (a, b) and (c, d) plus translation (tx, ty),
 * so a point maps to (a·x + c·y + tx, b·x + d·y + ty). local builds one from a position, pivot,
 * scale and rotation in degrees, multiply composes two, and contains inverts the matrix to test
 * whether a point falls inside a width-by-height rectangle in local space.
 */
package com.ralbetra.neaxlib.internal.util;

public record Transform2D(float a, float b, float c, float d, float tx, float ty) {
    public static final Transform2D IDENTITY = new Transform2D(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);

    public static Transform2D local(float x, float y, float pivotX, float pivotY, float scaleX, float scaleY, float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float a = cos * scaleX;
        float b = sin * scaleX;
        float c = -sin * scaleY;
        float d = cos * scaleY;
        // Translation keeps the pivot point fixed under rotation and scale
        return new Transform2D(a, b, c, d,
            x + pivotX - a * pivotX - c * pivotY,
            y + pivotY - b * pivotX - d * pivotY);
    }

    /**
     * Composes as this × other: the result applies other first, then this.
     */
    public Transform2D multiply(Transform2D other) {
        return new Transform2D(
            this.a * other.a + this.c * other.b,
            this.b * other.a + this.d * other.b,
            this.a * other.c + this.c * other.d,
            this.b * other.c + this.d * other.d,
            this.a * other.tx + this.c * other.ty + this.tx,
            this.b * other.tx + this.d * other.ty + this.ty);
    }

    public float transformX(float x, float y) {
        return this.a * x + this.c * y + this.tx;
    }

    public float transformY(float x, float y) {
        return this.b * x + this.d * y + this.ty;
    }

    public boolean contains(float x, float y, float width, float height) {
        float determinant = this.a * this.d - this.b * this.c;
        // A near-zero determinant means the rectangle collapses to a line or point, so nothing
        // counts as inside.
        if (Math.abs(determinant) < 0.00001F) {
            return false;
        }
        // Map the point back into local space with the inverse transform
        x -= this.tx;
        y -= this.ty;
        // These use the 2×2 inverse, rows (d, -c) and (-b, a), divided by the determinant.
        float localX = (this.d * x - this.c * y) / determinant;
        float localY = (-this.b * x + this.a * y) / determinant;
        return localX >= 0.0F && localX <= width && localY >= 0.0F && localY <= height;
    }
}
