/*
 * Element that shows a texture with given pixel dimensions, which also serve as its intrinsic
 * size. The dimensions must be positive, both at construction and when the texture is swapped
 * through the chained setter.
 */
package com.ralbetra.neaxlib.api.component;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/** Textured quad whose texture can be replaced. */
public class Image extends UIElement {
    private ResourceLocation texture;
    private int textureWidth;
    private int textureHeight;

    public Image(
            final String id,
            final ResourceLocation texture,
            final int textureWidth,
            final int textureHeight
    ) {
        super(id);
        this.texture = Objects.requireNonNull(texture);
        // Zero or negative sizes are rejected, so layout never receives an empty or inverted
        // intrinsic size.
        if (textureWidth <= 0 || textureHeight <= 0) {
            throw new IllegalArgumentException("Texture dimensions must be positive");
        }
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public ResourceLocation texture() {
        return this.texture;
    }

    public int textureWidth() {
        return this.textureWidth;
    }

    public int textureHeight() {
        return this.textureHeight;
    }

    /**
     * Replaces the texture and its dimensions in one call, so the reported size matches the new
     * texture. Returns this for chaining.
     */
    public Image texture(
            final ResourceLocation value,
            final int width,
            final int height
    ) {
        this.texture = Objects.requireNonNull(value);
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Texture dimensions must be positive");
        }
        this.textureWidth = width;
        this.textureHeight = height;
        return this;
    }

    /**
     * Intrinsic size is the texture size itself, so a 16 by 16 texture reports 16 by 16.
     */
    @Override
    public float intrinsicWidth() {
        return this.textureWidth;
    }

    @Override
    public float intrinsicHeight() {
        return this.textureHeight;
    }
}
