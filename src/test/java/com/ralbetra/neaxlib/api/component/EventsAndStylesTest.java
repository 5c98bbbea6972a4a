/*
 * Covers how elements handle events and pick styles. Listeners run in registration order and
 * bubble from the target up through its ancestors. Consume stops both the remaining listeners and
 * the bubbling. State setters fire events only when the state actually flips. The drawn background
 * is chosen in the order disabled, pressed, hovered, then normal, and unset style slots fall back
 * to set ones.
 */
package com.ralbetra.neaxlib.api.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralbetra.neaxlib.Frames;
import com.ralbetra.neaxlib.api.event.EventDispatcher;
import com.ralbetra.neaxlib.api.event.UIEvent;
import com.ralbetra.neaxlib.api.event.UIEventListener;
import com.ralbetra.neaxlib.api.event.UIEventType;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.api.style.StyleSet;
import com.ralbetra.neaxlib.api.style.UIStyle;
import com.ralbetra.neaxlib.client.component.Button;
import com.ralbetra.neaxlib.client.component.Panel;
import com.ralbetra.neaxlib.client.component.UIRoot;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventsAndStylesTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    void eventsBubbleToAncestorsInOrder() {
        Panel grandparent = new Panel();
        Panel parent = new Panel();
        Panel child = new Panel();
        grandparent.add(parent.add(child));
        child.on(UIEventType.CLICK, event -> calls.add("child first"));
        child.on(UIEventType.CLICK, event -> calls.add("child second"));
        parent.on(UIEventType.CLICK, event -> calls.add(event.target() == child ? "parent" : "wrong target"));
        grandparent.on(UIEventType.CLICK, event -> calls.add("grandparent"));
        // The child's own listeners run first, in the order added, then the parent's, then the
        // grandparent's. While bubbling, the event keeps child as its target.
        child.fire(UIEventType.CLICK, 0, 0, 0, 0, null);
        assertEquals(List.of("child first", "child second", "parent", "grandparent"), calls);
    }

    @Test
    void consumeStopsLaterListenersAndBubblingAndOffRemovesAListener() {
        Panel parent = new Panel();
        Panel child = new Panel();
        parent.add(child);
        // Consuming in the first listener blocks the second child listener and the parent, so only
        // "consumer" is recorded.
        child.on(UIEventType.CLICK, event -> {
            calls.add("consumer");
            event.consume();
        });
        child.on(UIEventType.CLICK, event -> calls.add("after consumer"));
        parent.on(UIEventType.CLICK, event -> calls.add("parent"));
        child.fire(UIEventType.CLICK, 0, 0, 0, 0, null);
        assertEquals(List.of("consumer"), calls);

        // A dispatcher on its own: a listener removed with off is not called, so calls still holds
        // only the earlier entry.
        EventDispatcher dispatcher = new EventDispatcher();
        UIEventListener listener = event -> calls.add("removed");
        dispatcher.on(UIEventType.CLICK, listener);
        dispatcher.off(UIEventType.CLICK, listener);
        dispatcher.dispatch(new UIEvent(UIEventType.CLICK, child, 0, 0, 0, 0, null));
        assertEquals(List.of("consumer"), calls);
    }

    @Test
    void stateEventsFireOnlyOnARealChange() {
        Panel panel = new Panel();
        // One listener per event type records the type name, so any extra event would show up in
        // the list.
        for (UIEventType type : UIEventType.values()) panel.on(type, event -> calls.add(event.type().name()));
        // The panel starts visible, since visible(true) fires nothing. The repeated false, the
        // repeated hover true and the repeated focus true and false also fire nothing.
        panel.visible(true);
        panel.visible(false);
        panel.visible(false);
        panel.visible(true);
        panel.hoveredInternal(true);
        panel.hoveredInternal(true);
        panel.hoveredInternal(false);
        panel.focusedInternal(true);
        panel.focusedInternal(true);
        panel.focusedInternal(false);
        panel.focusedInternal(false);
        assertEquals(List.of("HIDE", "SHOW", "HOVER", "FOCUS", "BLUR"), calls);
    }

    @Test
    void drawnStyleFollowsDisabledThenPressedThenHovered() {
        UIRoot root = new UIRoot(RenderTarget.HUD);
        Button button = new Button("ok");
        button.size().set(40, 20);
        button.styles()
            .normal(UIStyle.EMPTY.background(0xFF000001))
            .hover(UIStyle.EMPTY.background(0xFF000002))
            .pressed(UIStyle.EMPTY.background(0xFF000003))
            .disabled(UIStyle.EMPTY.background(0xFF000004));
        root.add(button);
        assertEquals("fill 0,0 40,20 #FF000001", Frames.draw(root, 100, 50).get(1));
        // Moving over the button selects the hover style. Mouse down then selects pressed, and
        // disabling outranks both.
        root.input().mouseMoved(root, 5, 5);
        assertEquals("fill 0,0 40,20 #FF000002", Frames.draw(root, 100, 50).get(1));
        root.input().mouseDown(root, 5, 5, 0);
        assertEquals("fill 0,0 40,20 #FF000003", Frames.draw(root, 100, 50).get(1));
        button.enabled(false);
        assertEquals("fill 0,0 40,20 #FF000004", Frames.draw(root, 100, 50).get(1));
    }

    @Test
    void unsetStylesFallBackAndStylesCheckTheirValues() {
        UIStyle normal = UIStyle.EMPTY.color(1);
        UIStyle hover = UIStyle.EMPTY.color(2);
        // Only normal is set, so hover, pressed and disabled all return that same instance.
        StyleSet styles = new StyleSet().normal(normal);
        assertSame(normal, styles.hover());
        assertSame(normal, styles.pressed());
        assertSame(normal, styles.disabled());
        styles.hover(hover);
        // Once hover is set, pressed falls back to hover, while disabled still falls back to
        // normal.
        assertSame(hover, styles.pressed());
        assertSame(normal, styles.disabled());
        // Opacity above 1 and a negative border width are both rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> UIStyle.EMPTY.opacity(1.5f));
        assertThrows(IllegalArgumentException.class, () -> UIStyle.EMPTY.border(0, -1));
    }
}
