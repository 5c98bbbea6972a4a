/*
 * Routes mouse, keyboard and text input into a UIElement tree and keeps the hovered, pressed and
 * focused elements between calls. Each mouse call first refreshes hover through a depth-first hit
 * test. mouseDown then presses and focuses the element that was hit, and mouseUp releases it. Key
 * and character input reach only the focused element, and only while it is enabled.
 */
package com.ralbetra.neaxlib.client.interaction;

import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.event.UIEventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UIInputRouter {
    private UIElement hovered;
    private UIElement pressed;
    private UIElement focused;

    public void mouseMoved(UIElement root, double x, double y) {
        UIElement next = hit(root, x, y);
        // Hover changes only when a different element is hit, and the old element is unhovered
        // before the new one is hovered, so at most one holds the flag.
        if (next == hovered) return;
        if (hovered != null) hovered.hoveredInternal(false);
        hovered = next;
        if (hovered != null) hovered.hoveredInternal(true);
    }

    public boolean mouseDown(UIElement root, double x, double y, int button) {
        mouseMoved(root, x, y);
        pressed = hovered;
        // A press on empty space returns before focus is touched, so the current focus stays.
        if (pressed == null) return false;
        pressed.pressedInternal(true);
        focus(pressed);
        pressed.fire(UIEventType.MOUSE_DOWN, x, y, button, 0, null);
        return true;
    }

    public boolean mouseUp(UIElement root, double x, double y, int button) {
        mouseMoved(root, x, y);
        if (pressed == null) return false;
        UIElement released = pressed;
        // pressed is cleared before any event fires, so a handler that calls back into the router
        // finds no pressed element.
        pressed = null;
        released.pressedInternal(false);
        released.fire(UIEventType.MOUSE_UP, x, y, button, 0, null);
        // CLICK needs the release to land over the pressed element; pressing, dragging off and
        // releasing elsewhere fires MOUSE_UP only.
        if (released == hovered) released.fire(UIEventType.CLICK, x, y, button, 0, null);
        return true;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (focused == null || !focused.enabled()) return false;
        focused.fire(UIEventType.KEYBOARD, 0, 0, keyCode, modifiers, scanCode);
        return true;
    }

    public boolean charTyped(char character, int modifiers) {
        if (focused == null || !focused.enabled()) return false;
        focused.fire(UIEventType.TEXT_INPUT, 0, 0, character, modifiers, String.valueOf(character));
        return true;
    }

    public void focus(UIElement element) {
        if (focused == element) return;
        if (focused != null) focused.focusedInternal(false);
        // A null, non-interactable or disabled element clears focus instead of taking it.
        focused = element != null && element.interactable() && element.enabled() ? element : null;
        if (focused != null) focused.focusedInternal(true);
    }

    private UIElement hit(UIElement element, double x, double y) {
        // A hidden or disabled element excludes its whole subtree, and children are searched
        // before the element itself, so the deepest hit wins.
        if (!element.visible() || !element.enabled()) return null;
        // Topmost children are tested first.
        List<UIElement> ordered = new ArrayList<>(element.children());
        // Exactly the reverse of the drawing order, so any higher layer wins over zIndex and, among
        // ties, the child added last, drawn on top, is tested first.
        ordered.sort(UIElement::compareRenderOrder);
        Collections.reverse(ordered);
        for (UIElement child : ordered) {
            UIElement result = hit(child, x, y);
            if (result != null) return result;
        }
        return element.interactable() && element.hit(x, y) ? element : null;
    }
}
