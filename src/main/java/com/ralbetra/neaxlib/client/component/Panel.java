/*
 * Element that fills its laid-out area with the style's background and then draws a border over
 * it, but only when the border width is above 0. Button, TextField and UIRoot draw through this
 * method.
 */
package com.ralbetra.neaxlib.client.component;

import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.style.UIStyle;

public class Panel extends UIElement {
    @Override
    protected void renderSelf(RenderContext context, UIStyle style) {
        context.fill(0, 0, layoutWidth(), layoutHeight(), style.background(), style.opacity());
        if (style.borderWidth() > 0) {
            context.border(0, 0, layoutWidth(), layoutHeight(), style.borderWidth(), style.borderColor(), style.opacity());
        }
    }
}
