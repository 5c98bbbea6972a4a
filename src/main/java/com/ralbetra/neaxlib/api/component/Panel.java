/*
 * Container element that stores how its children should be arranged: flow direction, padding, gap
 * and whether to wrap. It starts with no flow, zero padding, zero gap and wrapping off. Each
 * setter returns the panel for chaining.
 */
package com.ralbetra.neaxlib.api.component;

import com.ralbetra.neaxlib.api.layout.FlowDirection;
import com.ralbetra.neaxlib.api.layout.UIInsets;

import java.util.Objects;

/** Layout container with flow direction, padding, gap and wrapping settings. */
public class Panel extends UIElement {
    private FlowDirection flow = FlowDirection.NONE;
    private UIInsets padding = UIInsets.ZERO;
    private float gap;
    private boolean wrap;

    public Panel(final String id) {
        super(id);
    }

    public FlowDirection flow() {
        return this.flow;
    }

    public UIInsets padding() {
        return this.padding;
    }

    public float gap() {
        return this.gap;
    }

    public boolean wrap() {
        return this.wrap;
    }

    public Panel flow(final FlowDirection value) {
        // Null is rejected; NONE is the value for manual placement.
        this.flow = Objects.requireNonNull(value);
        return this;
    }

    public Panel padding(final UIInsets value) {
        this.padding = Objects.requireNonNull(value);
        return this;
    }

    public Panel gap(final float value) {
        // Negative gaps throw; zero, the default, is accepted.
        if (value < 0.0F) {
            throw new IllegalArgumentException("Gap cannot be negative");
        }
        this.gap = value;
        return this;
    }

    public Panel wrap(final boolean value) {
        this.wrap = value;
        return this;
    }
}
