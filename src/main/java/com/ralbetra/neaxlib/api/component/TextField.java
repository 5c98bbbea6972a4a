/*
 * Editable single-line field whose value is kept within maxLength. Append, backspace and lowering
 * maxLength all go through setValue. setValue truncates the value and dispatches a VALUE_CHANGED
 * event carrying the new text, but only when the value actually differs.
 */
package com.ralbetra.neaxlib.api.component;

import com.ralbetra.neaxlib.api.event.UIEvent;
import com.ralbetra.neaxlib.api.event.UIEventType;

import java.util.Objects;

import net.minecraft.network.chat.Component;

/** Single-line text input that dispatches value-change events when edited. */
public class TextField extends UIElement {
    private String value = "";
    private Component placeholder = Component.empty();
    /**
     * The default limit is 256 characters. Zero is allowed and makes append refuse every
     * character.
     */
    private int maxLength = 256;

    public TextField(final String id) {
        super(id);
        this.interactable(true);
    }

    public String value() {
        return this.value;
    }

    public Component placeholder() {
        return this.placeholder;
    }

    public TextField placeholder(final Component value) {
        this.placeholder = Objects.requireNonNull(value);
        return this;
    }

    public TextField maxLength(final int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Maximum length cannot be negative");
        }
        this.maxLength = value;
        // Lowering the limit below the current length truncates through setValue, so listeners see
        // the shortened value.
        if (this.value.length() > value) {
            setValue(this.value.substring(0, value));
        }
        return this;
    }

    public TextField setValue(final String value) {
        String next = Objects.requireNonNull(value);
        // For example, with maxLength 3, setValue of abcd stores abc and fires one event; setting
        // abc again fires none.
        if (next.length() > this.maxLength) {
            next = next.substring(0, this.maxLength);
        }
        if (!this.value.equals(next)) {
            this.value = next;
            dispatch(new UIEvent(UIEventType.VALUE_CHANGED, this, 0.0D, 0.0D, 0, '\0', next));
        }
        return this;
    }

    /** @return true when the character was accepted. */
    public boolean append(final char character) {
        // Control characters such as newline or tab are refused, as is any character once the
        // field is full.
        if (Character.isISOControl(character) || this.value.length() >= this.maxLength) {
            return false;
        }
        setValue(this.value + character);
        return true;
    }

    /** @return true when the editing operation changed the field value. */
    public boolean backspace() {
        if (this.value.isEmpty()) {
            return false;
        }
        setValue(this.value.substring(0, this.value.length() - 1));
        return true;
    }

    @Override
    public float intrinsicWidth() {
        return 100.0F;
    }

    @Override
    public float intrinsicHeight() {
        return 20.0F;
    }
}
