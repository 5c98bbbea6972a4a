/*
 * Element that draws one non-null image resource stretched to its laid-out size. It passes the
 * style's color as the tint, along with the style's opacity. It does not override measureWidth or
 * measureHeight.
 */
package com.ralbetra.neaxlib.client.component;

import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.style.UIStyle;

import java.util.Objects;

public class Image extends UIElement {
    private String resource;

    public Image(String resource) {
        this.resource = Objects.requireNonNull(resource);
    }

    public String resource() {
        return resource;
    }

    public Image resource(String value) {
        this.resource = Objects.requireNonNull(value);
        return this;
    }

    @Override
    protected void renderSelf(RenderContext context, UIStyle style) {
        context.image(resource, 0, 0, layoutWidth(), layoutHeight(), style.color(), style.opacity());
    }
}
