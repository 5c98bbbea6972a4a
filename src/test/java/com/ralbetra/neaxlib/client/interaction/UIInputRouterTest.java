package com.ralbetra.neaxlib.client.interaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralbetra.neaxlib.Frames;
import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.event.UIEventType;
import com.ralbetra.neaxlib.api.layout.Alignment;
import com.ralbetra.neaxlib.api.render.Layer;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.component.Button;
import com.ralbetra.neaxlib.client.component.Panel;
import com.ralbetra.neaxlib.client.component.Text;
import com.ralbetra.neaxlib.client.component.TextField;
import com.ralbetra.neaxlib.client.component.UIRoot;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class UIInputRouterTest {
    private final UIRoot root = new UIRoot(RenderTarget.HUD);
    private final UIInputRouter input = root.input();

    @Test
    void pressAndReleaseClickAButton() {
        List<UIEventType> events = new ArrayList<>();
        List<String> clicks = new ArrayList<>();
        Button button = button(10, 10).onClick(() -> clicks.add("clicked"));
        for (UIEventType type : UIEventType.values()) button.on(type, event -> events.add(event.type()));
        layout(button);
        input.mouseMoved(root, 20, 20);
        assertTrue(button.hovered());
        assertTrue(input.mouseDown(root, 20, 20, 0));
        assertTrue(button.pressed() && button.focused());
        assertTrue(input.mouseUp(root, 20, 20, 0));
        assertFalse(button.pressed());
        assertEquals(List.of(UIEventType.HOVER, UIEventType.FOCUS, UIEventType.MOUSE_DOWN, UIEventType.MOUSE_UP, UIEventType.CLICK), events);
        assertEquals(List.of("clicked"), clicks);
    }

    @Test
    void clickFiresOnlyOnReleaseOverThePressedElement() {
        List<String> clicks = new ArrayList<>();
        Button left = button(0, 0).onClick(() -> clicks.add("left"));
        Button right = button(50, 0).onClick(() -> clicks.add("right"));
        layout(left, right);
        input.mouseDown(root, 5, 5, 0);
        assertTrue(input.mouseUp(root, 55, 5, 0));
        assertFalse(left.pressed());
        assertFalse(input.mouseDown(root, 150, 5, 0));
        assertFalse(input.mouseUp(root, 5, 5, 0));
        assertEquals(List.of(), clicks);
    }

    @Test
    void focusGoesOnlyToInteractableEnabledElements() {
        Text text = new Text("label");
        Button disabled = button(0, 0);
        disabled.enabled(false);
        Button button = button(0, 0);
        layout(text, disabled, button);
        input.focus(text);
        assertFalse(text.focused());
        assertFalse(input.keyPressed(65, 0, 0));
        input.focus(disabled);
        assertFalse(disabled.focused());
        input.focus(button);
        assertTrue(input.charTyped('a', 0));
        button.enabled(false);
        assertFalse(input.charTyped('a', 0));
        input.focus(text);
        assertFalse(button.focused());
    }

    @Test
    void hitTestingTakesTheTopmostElementThroughTransforms() {
        Button raised = button(0, 0);
        raised.zIndex(2);
        Button low = button(0, 0);
        low.zIndex(1);
        Button popup = button(30, 0);
        popup.layer(Layer.POPUP);
        Button turned = button(100, 100);
        turned.pivot(Alignment.CENTER).rotation().degrees(90);
        Panel scaled = new Panel();
        scaled.scale().set(2, 2);
        scaled.position().y(150);
        Button inScaled = button(10, 10);
        scaled.add(inScaled);
        layout(raised, low, popup, turned, scaled);
        assertHovers(raised, 5, 5);
        assertHovers(popup, 35, 5);
        // Turned upright, the 40x20 button spans 90..110 across and 80..120 down.
        assertHovers(turned, 100, 115);
        input.mouseMoved(root, 115, 100);
        assertFalse(turned.hovered());
        assertHovers(inScaled, 65, 200);
    }

    @Test
    void aClickInAnOverlapOfEqualOrderReachesTheElementAddedLast() {
        List<String> clicks = new ArrayList<>();
        layout(button(0, 0).onClick(() -> clicks.add("first")), button(20, 0).onClick(() -> clicks.add("second")));
        input.mouseDown(root, 30, 10, 0);
        input.mouseUp(root, 30, 10, 0);
        assertEquals(List.of("second"), clicks);
    }

    @Test
    void hiddenAndDisabledSubtreesAreSkipped() {
        Button below = button(0, 0);
        Panel cover = new Panel();
        cover.zIndex(1);
        Button above = button(0, 0);
        cover.add(above);
        layout(below, cover);
        assertHovers(above, 5, 5);
        cover.visible(false);
        assertHovers(below, 5, 5);
        cover.visible(true);
        cover.enabled(false);
        assertHovers(below, 5, 5);
    }

    @Test
    void typingEditsAFocusedTextFieldAtTheCursor() {
        TextField field = new TextField();
        field.size().set(100, 20);
        List<Object> values = new ArrayList<>();
        field.on(UIEventType.VALUE_CHANGED, event -> values.add(event.value()));
        layout(field);
        input.mouseDown(root, 5, 5, 0);
        input.mouseUp(root, 5, 5, 0);
        "abcd".chars().forEach(character -> input.charTyped((char) character, 0));
        input.keyPressed(268, 0, 0);
        input.keyPressed(262, 0, 0);
        input.charTyped('X', 0);
        input.keyPressed(269, 0, 0);
        input.keyPressed(259, 0, 0);
        input.keyPressed(263, 0, 0);
        input.keyPressed(263, 0, 0);
        input.keyPressed(261, 0, 0);
        input.charTyped('\u0007', 0);
        assertEquals("aXc", field.value());
        assertEquals(List.of("a", "ab", "abc", "abcd", "aXbcd", "aXbc", "aXc"), values);
    }

    @Test
    void textFieldEditsStopAtItsLimitsAndEnds() {
        TextField field = new TextField().maxLength(5);
        List<Object> values = new ArrayList<>();
        field.on(UIEventType.VALUE_CHANGED, event -> values.add(event.value()));
        field.fire(UIEventType.TEXT_INPUT, 0, 0, 0, 0, "abcdefg");
        field.fire(UIEventType.TEXT_INPUT, 0, 0, 0, 0, "h");
        field.fire(UIEventType.KEYBOARD, 0, 0, 261, 0, null);
        field.fire(UIEventType.KEYBOARD, 0, 0, 268, 0, null);
        field.fire(UIEventType.KEYBOARD, 0, 0, 259, 0, null);
        field.fire(UIEventType.KEYBOARD, 0, 0, 263, 0, null);
        field.fire(UIEventType.KEYBOARD, 0, 0, 261, 0, null);
        assertEquals("bcde", field.value());
        assertEquals(List.of("abcde", "bcde"), values);
    }

    private static Button button(float x, float y) {
        Button button = new Button("ok");
        button.position().x(x).y(y);
        button.size().set(40, 20);
        return button;
    }

    private void layout(UIElement... children) {
        for (UIElement child : children) root.add(child);
        Frames.draw(root, 300, 300);
    }

    private void assertHovers(UIElement expected, double x, double y) {
        input.mouseMoved(root, x, y);
        assertTrue(expected.hovered(), () -> "hover at " + x + "," + y);
    }
}
