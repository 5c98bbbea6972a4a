/*
 * Implements RenderContext on a Minecraft class_332, keeping its own stacks of transforms and clip
 * rectangles in step with the calls it makes on graphics. Drawing methods round float coordinates
 * to ints and fold an opacity factor into the colour's alpha. Each pushTransform or pushClip must
 * be matched by popTransform or popClip, since each pop restores the state that its push replaced.
 */
package com.ralbetra.neaxlib.client.render;

import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.internal.util.Transform2D;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7833;

public final class MinecraftRenderContext implements RenderContext {
    private final class_332 graphics;
    private final class_310 minecraft;
    private final Deque<Transform2D> transforms = new ArrayDeque<>();
    private final Deque<ClipRect> clips = new ArrayDeque<>();

    public MinecraftRenderContext(class_332 graphics) {
        this.graphics = graphics;
        this.minecraft = class_310.method_1551();
        // With the identity base, transforms.peek() always has a value. An empty clips deque means
        // no clip is active.
        this.transforms.push(Transform2D.IDENTITY);
    }

    @Override public int viewportWidth() { return graphics.method_51421(); }
    @Override public int viewportHeight() { return graphics.method_51443(); }
    @Override public float measureText(String text) { return minecraft.field_1772.method_1727(text); }
    @Override
    public void pushTransform(float tx, float ty, float pivotX, float pivotY, float sx, float sy, float rotation) {
        // The deque keeps the accumulated transform so that pushClip can map rectangles through
        // it. The graphics calls receive the same translation, rotation, scale and pivot values.
        transforms.push(transforms.peek().multiply(Transform2D.local(tx, ty, pivotX, pivotY, sx, sy, rotation)));
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(tx + pivotX, ty + pivotY, 0f);
        graphics.method_51448().method_22907(class_7833.field_40718.rotationDegrees(rotation));
        graphics.method_51448().method_22905(sx, sy, 1f);
        graphics.method_51448().method_46416(-pivotX, -pivotY, 0f);
    }
    @Override
    public void popTransform() {
        graphics.method_51448().method_22909();
        transforms.pop();
    }
    @Override
    public void pushClip(float x, float y, float width, float height) {
        Transform2D transform = transforms.peek();
        float x1 = transform.transformX(x, y), y1 = transform.transformY(x, y);
        float x2 = transform.transformX(x + width, y), y2 = transform.transformY(x + width, y);
        float x3 = transform.transformX(x, y + height), y3 = transform.transformY(x, y + height);
        float x4 = transform.transformX(x + width, y + height), y4 = transform.transformY(x + width, y + height);
        // The clip is the integer bounding box of the four transformed corners, widened by floor
        // and ceil. Under identity, x 10, y 10, width 20 and height 10 give 10,10,30,20.
        ClipRect next = new ClipRect((int) Math.floor(Math.min(Math.min(x1, x2), Math.min(x3, x4))), (int) Math.floor(Math.min(Math.min(y1, y2), Math.min(y3, y4))), (int) Math.ceil(Math.max(Math.max(x1, x2), Math.max(x3, x4))), (int) Math.ceil(Math.max(Math.max(y1, y2), Math.max(y3, y4))));
        // A nested clip shrinks to its intersection with the enclosing clip.
        if (!clips.isEmpty()) next = next.intersect(clips.peek());
        clips.push(next);
        graphics.method_44379(next.left, next.top, next.right, next.bottom);
    }
    @Override
    public void popClip() {
        clips.pop();
        // Popping the last clip calls method_44380. Otherwise the enclosing clip is applied again.
        if (clips.isEmpty()) graphics.method_44380();
        else {
            ClipRect clip = clips.peek();
            graphics.method_44379(clip.left, clip.top, clip.right, clip.bottom);
        }
    }
    @Override public void fill(float x, float y, float width, float height, int argb, float opacity) { graphics.method_25294(Math.round(x), Math.round(y), Math.round(x + width), Math.round(y + height), applyOpacity(argb, opacity)); }
    /**
     * Opacity is folded into c once, and the four fills pass 1 so that alpha is kept. The sides
     * span between the top and bottom strips: height 10 and thickness 2 give 6-high sides at y +
     * 2, clamped to 0 when the box is thinner than two strips.
     */
    @Override public void border(float x, float y, float width, float height, float thickness, int argb, float opacity) { int c = applyOpacity(argb, opacity); int t = Math.max(1, Math.round(thickness)); fill(x, y, width, t, c, 1f); fill(x, y + height - t, width, t, c, 1f); fill(x, y + t, t, Math.max(0f, height - t * 2), c, 1f); fill(x + width - t, y + t, t, Math.max(0f, height - t * 2), c, 1f); }
    @Override public void text(String text, float x, float y, int argb, boolean shadow, float opacity) { graphics.method_51433(minecraft.field_1772, text, Math.round(x), Math.round(y), applyOpacity(argb, opacity), shadow); }
    @Override
    public void image(String resource, float x, float y, float width, float height, int tint, float opacity) {
        // Tint channels become floats from 0 to 1, with opacity multiplied into alpha. The colour
        // is set back to all 1s after the draw.
        float alpha = ((tint >>> 24) & 255) / 255f * opacity;
        graphics.method_51422(((tint >>> 16) & 255) / 255f, ((tint >>> 8) & 255) / 255f, (tint & 255) / 255f, alpha);
        int w = Math.max(0, Math.round(width));
        int h = Math.max(0, Math.round(height));
        graphics.method_25290(class_2960.method_60654(resource), Math.round(x), Math.round(y), 0f, 0f, w, h, w, h);
        graphics.method_51422(1f, 1f, 1f, 1f);
    }
    /**
     * Scales only the alpha byte, by opacity clamped to 0..1, and rounds: alpha 128 at opacity 0.5
     * becomes 64.
     */
    private static int applyOpacity(int argb, float opacity) { int alpha = Math.round(((argb >>> 24) & 255) * Math.clamp(opacity, 0f, 1f)); return (argb & 0x00FFFFFF) | (alpha << 24); }

    private record ClipRect(int left, int top, int right, int bottom) {
        private ClipRect intersect(ClipRect other) {
            int nextLeft = Math.max(left, other.left), nextTop = Math.max(top, other.top);
            // Right and bottom never fall below the new left and top, so disjoint clips give an
            // empty box: 10,10,30,20 with 40,0,50,50 gives 40,10,40,20.
            return new ClipRect(nextLeft, nextTop, Math.max(nextLeft, Math.min(right, other.right)), Math.max(nextTop, Math.min(bottom, other.bottom)));
        }
    }
}
