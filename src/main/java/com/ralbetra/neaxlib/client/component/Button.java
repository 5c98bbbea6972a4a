/*
 * Clickable panel that draws its background and border as a Panel, then its label centered on top.
 * Its preferred width is the label's measured width plus 12, so a label 30 wide gives 42. Its
 * preferred height is always 20.
 */
package com.ralbetra.neaxlib.client.component;

import com.ralbetra.neaxlib.api.event.UIEventType;
import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.style.UIStyle;

import java.util.Objects;

public class Button extends Panel {
    private String label;

    public Button(String label) {
        this.label = Objects.requireNonNull(label);
        interactable(true);
    }

    public String label() {
        return label;
    }

    public Button label(String value) {
        this.label = Objects.requireNonNull(value);
        return this;
    }

    public Button onClick(Runnable action) {
        Objects.requireNonNull(action);
        on(UIEventType.CLICK, event -> action.run());
        return this;
    }

    @Override
    public float measureWidth(RenderContext context) {
        return context.measureText(label) + 12f;
    }

    @Override
    public float measureHeight(RenderContext context, float availableWidth) {
        return 20f;
    }

    @Override
    protected void renderSelf(RenderContext context, UIStyle style) {
        super.renderSelf(context, style);
        // On a button 42 wide, a label 30 wide starts at x 6.
        float textX = (layoutWidth() - context.measureText(label)) / 2f;
        // Centering assumes a text height of 9, the same height Text reports; on a height of 20
        // this gives y 5.5.
        float textY = (layoutHeight() - 9f) / 2f;
        context.text(label, textX, textY, style.color(), true, style.opacity());
    }
}
