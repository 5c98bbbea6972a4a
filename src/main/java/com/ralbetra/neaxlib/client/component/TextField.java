/*
 * Single-line editable panel holding a bounded string and a cursor index into it. Characters from
 * TEXT_INPUT events are inserted at the cursor, and KEYBOARD events delete around the cursor or
 * move it. User edits that change the text fire VALUE_CHANGED with the new string. Changes made
 * through value or maxLength fire nothing. When empty it shows the placeholder, and when focused
 * it draws a thin cursor bar.
 */
package com.ralbetra.neaxlib.client.component;

import com.ralbetra.neaxlib.api.event.UIEventType;
import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.api.style.UIStyle;

import java.util.Objects;

public class TextField extends Panel {
    private final StringBuilder value = new StringBuilder();
    private String placeholder = "";
    private int maxLength = 256;
    /**
     * Stays within 0 and value.length(); each method that changes the text moves or clamps it.
     */
    private int cursor;

    public TextField() {
        interactable(true);
        on(UIEventType.TEXT_INPUT, event -> {
            String input = String.valueOf(event.value());
            // Input is dropped when it is empty or when its first character is an ISO control
            // character.
            if (!input.isEmpty() && !Character.isISOControl(input.charAt(0))) insert(input);
        });
        on(UIEventType.KEYBOARD, event -> handleKey(event.code()));
    }

    public String value() {
        return value.toString();
    }

    public TextField value(String text) {
        value.setLength(0);
        // Longer text is cut to maxLength, so 300 characters keep the first 256 under the default
        // limit; the cursor then moves to the end.
        value.append(Objects.requireNonNull(text), 0, Math.min(text.length(), maxLength));
        cursor = value.length();
        return this;
    }

    public TextField placeholder(String text) {
        placeholder = Objects.requireNonNull(text);
        return this;
    }

    public TextField maxLength(int value) {
        if (value < 0) throw new IllegalArgumentException("maxLength cannot be negative");
        maxLength = value;
        // Lowering the limit truncates the existing text and pulls the cursor back; a limit of 0
        // empties the field.
        if (this.value.length() > value) this.value.setLength(value);
        cursor = Math.min(cursor, this.value.length());
        return this;
    }

    private void insert(String text) {
        // Input past the remaining room is cut rather than rejected: with 254 of 256 used,
        // inserting abc adds ab. A full field fires no event.
        int remaining = maxLength - value.length();
        if (remaining <= 0) return;
        String accepted = text.substring(0, Math.min(text.length(), remaining));
        value.insert(cursor, accepted);
        cursor += accepted.length();
        fire(UIEventType.VALUE_CHANGED, 0, 0, 0, 0, value());
    }

    // Key codes are GLFW key constants.
    private void handleKey(int key) {
        switch (key) {
            case 259 -> { // backspace
                if (cursor > 0) {
                    // The pre-decrement deletes the character left of the cursor and leaves the
                    // cursor at that index.
                    value.deleteCharAt(--cursor);
                    fire(UIEventType.VALUE_CHANGED, 0, 0, 0, 0, value());
                }
            }
            case 261 -> { // delete
                if (cursor < value.length()) {
                    value.deleteCharAt(cursor);
                    fire(UIEventType.VALUE_CHANGED, 0, 0, 0, 0, value());
                }
            }
            case 262 -> cursor = Math.min(value.length(), cursor + 1); // right
            case 263 -> cursor = Math.max(0, cursor - 1); // left
            case 268 -> cursor = 0; // home
            case 269 -> cursor = value.length(); // end
            default -> {
            }
        }
    }

    @Override
    public float measureWidth(RenderContext context) {
        return 100f;
    }

    @Override
    public float measureHeight(RenderContext context, float availableWidth) {
        return 20f;
    }

    @Override
    protected void renderSelf(RenderContext context, UIStyle style) {
        super.renderSelf(context, style);
        String displayed = value.isEmpty() ? placeholder : value();
        int textColor = value.isEmpty() ? 0xFF808080 : style.color();
        context.text(displayed, 4, (layoutHeight() - 9f) / 2f, textColor, false, style.opacity());
        if (focused()) {
            // The cursor x is the left padding of 4 plus the width of the text before the cursor;
            // the bar is inset 4 from the top and bottom but stays at least 1 tall.
            float cursorX = 4 + context.measureText(value.substring(0, cursor));
            context.fill(cursorX, 4, 1, Math.max(1f, layoutHeight() - 8f), style.color(), style.opacity());
        }
    }
}
