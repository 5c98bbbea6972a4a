/*
 * Base node of a retained UI tree that holds transform inputs, styles, flags and an ordered child
 * list. A layout pass calls setLayout to store each element's box and its world transform. render
 * then draws self and children inside a pushed transform, and hit tests points against that stored
 * transform. Events fired on an element go to its own listeners first and then bubble up through
 * its parents until one consumes them.
 */
package com.ralbetra.neaxlib.api.component;

import com.ralbetra.neaxlib.api.event.EventDispatcher;
import com.ralbetra.neaxlib.api.event.UIEvent;
import com.ralbetra.neaxlib.api.event.UIEventListener;
import com.ralbetra.neaxlib.api.event.UIEventType;
import com.ralbetra.neaxlib.api.layout.Alignment;
import com.ralbetra.neaxlib.api.layout.Overflow;
import com.ralbetra.neaxlib.api.layout.Position;
import com.ralbetra.neaxlib.api.layout.Rotation;
import com.ralbetra.neaxlib.api.layout.Scale;
import com.ralbetra.neaxlib.api.layout.Size;
import com.ralbetra.neaxlib.api.layout.Wrap;
import com.ralbetra.neaxlib.api.render.Layer;
import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.style.StyleSet;
import com.ralbetra.neaxlib.api.style.UIStyle;
import com.ralbetra.neaxlib.internal.util.Transform2D;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class UIElement {
    private final Position position = new Position();
    private final Size size = new Size();
    private final Scale scale = new Scale();
    private final Rotation rotation = new Rotation();
    private final StyleSet styles = new StyleSet();
    private final EventDispatcher events = new EventDispatcher();
    /**
     * Only add and remove change this list, and they keep each child's parent link matching the
     * list it sits in.
     */
    private final List<UIElement> children = new ArrayList<>();

    private UIElement parent;
    private String id = "";
    private Alignment anchor = Alignment.TOP_LEFT;
    private Alignment pivot = Alignment.TOP_LEFT;
    private Overflow overflow = Overflow.VISIBLE;
    private Wrap wrap = Wrap.NO_WRAP;
    private Layer layer = Layer.CONTENT;
    private int zIndex;
    private boolean visible = true;
    private boolean enabled = true;
    private boolean interactable;
    private boolean hovered;
    private boolean pressed;
    private boolean focused;

    /**
     * These fields start at zero and are filled only by setLayout, so render and hit see an empty
     * box until a layout pass has run.
     */
    private float layoutX;
    private float layoutY;
    private float layoutWidth;
    private float layoutHeight;
    private Transform2D worldTransform = Transform2D.IDENTITY;

    public Position position() { return position; }
    public Size size() { return size; }
    public Scale scale() { return scale; }
    public Rotation rotation() { return rotation; }
    public StyleSet styles() { return styles; }
    public UIElement parent() { return parent; }
    public List<UIElement> children() { return Collections.unmodifiableList(children); }
    public String id() { return id; }
    public Alignment anchor() { return anchor; }
    public Alignment pivot() { return pivot; }
    public Overflow overflow() { return overflow; }
    public Wrap wrap() { return wrap; }
    public Layer layer() { return layer; }
    public int zIndex() { return zIndex; }
    public boolean visible() { return visible; }
    public boolean enabled() { return enabled; }
    public boolean interactable() { return interactable; }
    public boolean hovered() { return hovered; }
    public boolean pressed() { return pressed; }
    public boolean focused() { return focused; }
    public float layoutX() { return layoutX; }
    public float layoutY() { return layoutY; }
    public float layoutWidth() { return layoutWidth; }
    public float layoutHeight() { return layoutHeight; }
    public Transform2D worldTransform() { return worldTransform; }

    public UIElement id(final String id) {
        this.id = Objects.requireNonNull(id);
        return this;
    }

    public UIElement anchor(final Alignment value) {
        anchor = Objects.requireNonNull(value);
        return this;
    }

    public UIElement pivot(final Alignment value) {
        pivot = Objects.requireNonNull(value);
        return this;
    }

    public UIElement overflow(final Overflow value) {
        overflow = Objects.requireNonNull(value);
        return this;
    }

    public UIElement wrap(final Wrap value) {
        wrap = Objects.requireNonNull(value);
        return this;
    }

    public UIElement layer(final Layer value) {
        layer = Objects.requireNonNull(value);
        return this;
    }

    public UIElement zIndex(final int value) {
        zIndex = value;
        return this;
    }

    public UIElement enabled(final boolean value) {
        enabled = value;
        return this;
    }

    public UIElement interactable(final boolean value) {
        interactable = value;
        return this;
    }

    /**
     * SHOW or HIDE fires only when the flag actually changes, so setting the same value again
     * sends no event.
     */
    public UIElement visible(final boolean value) {
        if (visible != value) {
            visible = value;
            fire(value ? UIEventType.SHOW : UIEventType.HIDE, 0, 0, 0, 0, null);
        }
        return this;
    }

    public UIElement add(final UIElement child) {
        Objects.requireNonNull(child);
        // Walking up from this element catches both self-adds and adding one of its own ancestors,
        // either of which would create a loop in the tree.
        if (child == this || isAncestorOf(child)) {
            throw new IllegalArgumentException("UI hierarchy cycle");
        }
        // Reparenting first detaches the child from its old parent, so it never sits in two child
        // lists at once.
        if (child.parent != null) {
            child.parent.remove(child);
        }
        child.parent = this;
        children.add(child);
        return this;
    }

    public boolean remove(final UIElement child) {
        if (!children.remove(child)) {
            return false;
        }
        child.parent = null;
        return true;
    }

    // Walks up from this element; true when the candidate is this element or one of its ancestors.
    private boolean isAncestorOf(final UIElement candidate) {
        for (var current = this; current != null; current = current.parent) {
            if (current == candidate) {
                return true;
            }
        }
        return false;
    }

    public UIElement on(final UIEventType type, final UIEventListener listener) {
        events.on(type, listener);
        return this;
    }

    /**
     * Bubbling stops as soon as a listener consumes the event. The same event object travels
     * upward, so target stays the element where it started.
     */
    public void dispatch(final UIEvent event) {
        events.dispatch(event);
        if (!event.consumed() && parent != null) {
            parent.dispatch(event);
        }
    }

    public void fire(
        final UIEventType type,
        final double mouseX,
        final double mouseY,
        final int code,
        final int modifiers,
        final Object value
    ) {
        dispatch(new UIEvent(type, this, mouseX, mouseY, code, modifiers, value));
    }

    /**
     * These defaults report zero, and subclasses with intrinsic content override them.
     */
    public float measureWidth(final RenderContext context) {
        return 0.0F;
    }

    public float measureHeight(final RenderContext context, final float width) {
        return 0.0F;
    }

    protected abstract void renderSelf(RenderContext context, UIStyle style);

    /**
     * Hidden elements skip drawing for their whole subtree.
     */
    public final void render(final RenderContext context) {
        if (!visible) {
            return;
        }
        // The pivot offset is the pivot's x and y factors multiplied by the laid-out width and
        // height. This mirrors the transform built in setLayout, so drawing and hit testing agree.
        context.pushTransform(
            layoutX,
            layoutY,
            pivot.x() * layoutWidth,
            pivot.y() * layoutHeight,
            scale.x(),
            scale.y(),
            rotation.degrees()
        );
        final var style = currentStyle();
        // The element draws itself before any clip is pushed, so clipping applies only to its
        // children.
        renderSelf(context, style);
        final var clip = overflow == Overflow.CLIP;
        if (clip) {
            context.pushClip(0, 0, layoutWidth, layoutHeight);
        }
        // A sorted stream is stable, so children with the same layer and zIndex keep their
        // insertion order. Higher layers and zIndex values are drawn later.
        children.stream()
            .sorted(UIElement::compareRenderOrder)
            .forEach(child -> child.render(context));
        if (clip) {
            context.popClip();
        }
        context.popTransform();
    }

    /**
     * This relies on the world transform from the last setLayout call, so it is stale until layout
     * runs again.
     */
    public boolean hit(final double x, final double y) {
        return visible && worldTransform.contains((float) x, (float) y, layoutWidth, layoutHeight);
    }

    /**
     * The world transform is the parent's transform composed with this element's local translate,
     * pivot, scale and rotation. Parents must therefore be laid out before their children.
     */
    public void setLayout(
        final float x,
        final float y,
        final float width,
        final float height,
        final Transform2D parentTransform
    ) {
        layoutX = x;
        layoutY = y;
        layoutWidth = width;
        layoutHeight = height;
        worldTransform = parentTransform.multiply(
            Transform2D.local(x, y, pivot.x() * width, pivot.y() * height, scale.x(), scale.y(), rotation.degrees())
        );
    }

    /**
     * HOVER fires only on entering. Leaving just clears the flag with no event.
     */
    public void hoveredInternal(final boolean value) {
        if (hovered != value) {
            hovered = value;
            if (value) {
                fire(UIEventType.HOVER, 0, 0, 0, 0, null);
            }
        }
    }

    /**
     * Unlike the other internal setters, this one changes the style state without firing any
     * event.
     */
    public void pressedInternal(final boolean value) {
        pressed = value;
    }

    public void focusedInternal(final boolean value) {
        if (focused == value) {
            return;
        }
        focused = value;
        fire(value ? UIEventType.FOCUS : UIEventType.BLUR, 0, 0, 0, 0, null);
    }

    /**
     * Precedence is disabled, then pressed, then hovered, then normal. For example, a disabled
     * element that is also hovered still gets the disabled style.
     */
    public UIStyle currentStyle() {
        if (!enabled) {
            return styles.disabled();
        }
        if (pressed) {
            return styles.pressed();
        }
        if (hovered) {
            return styles.hover();
        }
        return styles.normal();
    }

    /**
     * Layer enum order decides first, and zIndex only breaks ties. For example, a later layer with
     * zIndex -5 still sorts after an earlier layer with zIndex 10.
     */
    public static int compareRenderOrder(final UIElement left, final UIElement right) {
        final var layer = Integer.compare(left.layer.ordinal(), right.layer.ordinal());
        return layer != 0 ? layer : Integer.compare(left.zIndex, right.zIndex);
    }
}
