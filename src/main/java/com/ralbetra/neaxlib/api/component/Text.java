/*
 * Text element holding a chat Component and a shadow flag, with its size estimated from the plain
 * string form of the content.
 */
package com.ralbetra.neaxlib.api.component;

import java.util.Objects;

import net.minecraft.network.chat.Component;

/** Text node with an optional shadow. */
public class Text extends UIElement {
    private Component content;
    private boolean shadow;

    public Text(final String id, final Component content) {
        super(id);
        this.content = Objects.requireNonNull(content);
    }

    /**
     * This overload wraps the string as a literal Component.
     */
    public Text(final String id, final String content) {
        this(id, Component.literal(content));
    }

    public Component content() {
        return this.content;
    }

    public boolean shadow() {
        return this.shadow;
    }

    public Text content(final Component value) {
        this.content = Objects.requireNonNull(value);
        return this;
    }

    public Text shadow(final boolean value) {
        this.shadow = value;
        return this;
    }

    /**
     * Width is six units per character of the plain string and height is a fixed 9, so Hello
     * measures 30 by 9.
     */
    @Override
    public float intrinsicWidth() {
        return this.content.getString().length() * 6.0F;
    }

    @Override
    public float intrinsicHeight() {
        return 9.0F;
    }
}
