/*
 * Element that draws one primitive shape across its laid-out area in the style's color and
 * opacity: a filled rectangle, an outline, or a horizontal or vertical bar. The type can change
 * after construction, and thickness is used only by the outline and the two lines.
 */
package com.ralbetra.neaxlib.client.component;

import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.style.UIStyle;

public final class BasicShape extends UIElement {
    public enum Type { RECTANGLE, OUTLINE, HORIZONTAL_LINE, VERTICAL_LINE }

    private Type type;
    private float thickness = 1;

    public BasicShape(Type type) {
        this.type = type;
    }

    public BasicShape type(Type type) {
        this.type = type;
        return this;
    }

    public BasicShape thickness(float thickness) {
        if (thickness < 0) throw new IllegalArgumentException("thickness cannot be negative");
        this.thickness = thickness;
        return this;
    }

    @Override
    protected void renderSelf(RenderContext context, UIStyle style) {
        switch (type) {
            case RECTANGLE -> context.fill(0, 0, layoutWidth(), layoutHeight(), style.color(), style.opacity());
            case OUTLINE -> context.border(0, 0, layoutWidth(), layoutHeight(), thickness, style.color(), style.opacity());
            // Lines start at the top or left edge rather than centered; a thickness of 2 on an
            // element 50 wide fills 50 by 2 at the top.
            case HORIZONTAL_LINE -> context.fill(0, 0, layoutWidth(), thickness, style.color(), style.opacity());
            case VERTICAL_LINE -> context.fill(0, 0, thickness, layoutHeight(), style.color(), style.opacity());
        }
    }
}
