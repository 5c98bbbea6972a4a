/*
 * Mutable event carrying its type, the element that fired it, mouse coordinates, an integer code,
 * modifier bits and an optional payload. All fields are fixed at construction except the consumed
 * flag. That flag is the only thing listeners can change, and both EventDispatcher and
 * UIElement.dispatch check it to stop delivery and bubbling.
 */
package com.ralbetra.neaxlib.api.event;

import com.ralbetra.neaxlib.api.component.UIElement;

public final class UIEvent {
    private final UIEventType type;
    private final UIElement target;
    private final double mouseX;
    private final double mouseY;
    private final int code;
    private final int modifiers;
    private final Object value;
    /**
     * Once set, this flag cannot be cleared, so consumption is final for this event instance.
     */
    private boolean consumed;

    public UIEvent(
        final UIEventType type,
        final UIElement target,
        final double mouseX,
        final double mouseY,
        final int code,
        final int modifiers,
        final Object value
    ) {
        this.type = type;
        this.target = target;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.code = code;
        this.modifiers = modifiers;
        this.value = value;
    }

    public UIEventType type() { return type; }
    public UIElement target() { return target; }
    public double mouseX() { return mouseX; }
    public double mouseY() { return mouseY; }
    public int code() { return code; }
    public int modifiers() { return modifiers; }
    public Object value() { return value; }
    public boolean consumed() { return consumed; }

    public void consume() {
        consumed = true;
    }
}
