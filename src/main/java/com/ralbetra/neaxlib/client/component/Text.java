/*
 * Element that draws one non-null string in the style's color, with a shadow unless turned off.
 * Its preferred width is the measured text width. Its height is always 9, whatever width is
 * available.
 */
package com.ralbetra.neaxlib.client.component;

import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.style.UIStyle;

import java.util.Objects;

public class Text extends UIElement {
    private String value;
    private boolean shadow = true;

    public Text(String value) {
        this.value = Objects.requireNonNull(value);
    }

    public String value() {
        return value;
    }

    public Text value(String value) {
        this.value = Objects.requireNonNull(value);
        return this;
    }

    public Text shadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    @Override
    public float measureWidth(RenderContext context) {
        return context.measureText(value);
    }

    @Override
    public float measureHeight(RenderContext context, float availableWidth) {
        // availableWidth is ignored, so long text keeps the height of a single line.
        return 9f;
    }

    @Override
    protected void renderSelf(RenderContext context, UIStyle style) {
        // Drawn at 0,0 with no centering, unlike Button.
        context.text(value, 0, 0, style.color(), shadow, style.opacity());
    }
}
