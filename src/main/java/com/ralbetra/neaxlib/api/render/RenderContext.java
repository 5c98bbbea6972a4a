/*
 * Drawing interface that components call: it reports viewport size and text width, draws fills,
 * borders, text and images with an ARGB color and an opacity, and offers paired push and pop calls
 * for transforms and clips.
 */
package com.ralbetra.neaxlib.api.render;

public interface RenderContext {
    int viewportWidth();

    int viewportHeight();

    /**
     * Button and TextField use this width to center text and to place the cursor.
     */
    float measureText(String text);

    void pushTransform(float translateX, float translateY, float pivotX, float pivotY, float scaleX, float scaleY, float rotationDegrees);

    void popTransform();

    void pushClip(float x, float y, float width, float height);

    void popClip();

    void fill(float x, float y, float width, float height, int colorArgb, float opacity);

    void border(float x, float y, float width, float height, float thickness, int colorArgb, float opacity);

    void text(String value, float x, float y, int colorArgb, boolean shadow, float opacity);

    void image(String resourceLocation, float x, float y, float width, float height, int tintArgb, float opacity);
}
