/*
 * Clickable element showing a chat Component label. The constructor marks it interactable and
 * registers the action as its CLICK handler, and the label text sets its estimated size.
 */
package com.ralbetra.neaxlib.api.component;

import com.ralbetra.neaxlib.api.event.UIEventType;

import java.util.Objects;

import net.minecraft.network.chat.Component;

/** Interactive component with a text label and click callback. */
public class Button extends UIElement {
    private Component label;

    public Button(final String id, final Component label, final Runnable action) {
        super(id);
        this.label = Objects.requireNonNull(label);
        interactable(true);
        on(UIEventType.CLICK, ignored -> action.run());
    }

    public Button(final String id, final String label, final Runnable action) {
        this(id, Component.literal(label), action);
    }

    public Component label() {
        return this.label;
    }

    public Button label(final Component value) {
        this.label = Objects.requireNonNull(value);
        return this;
    }

    /**
     * Width is estimated as six units per label character plus 12 of padding, so a label of OK
     * gives 2 * 6 + 12 = 24. Height is fixed at 20.
     */
    @Override
    public float intrinsicWidth() {
        return this.label.getString().length() * 6.0F + 12.0F;
    }

    @Override
    public float intrinsicHeight() {
        return 20.0F;
    }
}
