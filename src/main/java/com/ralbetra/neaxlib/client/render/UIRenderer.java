/*
 * Draws an element tree one layer at a time. render walks every Layer constant and, for each one,
 * recurses through the whole tree but draws only elements on that layer, so a later layer paints
 * over an earlier one whatever the tree position. Each level pushes a pose holding its
 * pivot-relative rotation and scale, so transforms compound down the tree, and CLIP overflow
 * scissors the element's descendants. Children are visited in ascending zIndex after their parent.
 * Colors have the style's opacity folded into their alpha before they are used.
 */
package com.ralbetra.neaxlib.client.render;

import com.ralbetra.neaxlib.api.component.Button;
import com.ralbetra.neaxlib.api.component.Image;
import com.ralbetra.neaxlib.api.component.Text;
import com.ralbetra.neaxlib.api.component.TextField;
import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.layout.LayoutBox;
import com.ralbetra.neaxlib.api.layout.Overflow;
import com.ralbetra.neaxlib.api.layout.UITransform;
import com.ralbetra.neaxlib.api.render.Layer;
import com.ralbetra.neaxlib.api.style.UIStyle;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public final class UIRenderer {
    public void render(GuiGraphics graphics, UIElement root) {
        // The order of Layer.values() is the paint order, and the tree is walked once per layer.
        for (Layer layer : Layer.values()) {
            renderLayer(graphics, root, layer);
        }
    }

    private void renderLayer(GuiGraphics graphics, UIElement element, Layer layer) {
        // An invisible element hides its whole subtree on every layer, because its children are
        // never visited.
        if (!element.visible()) {
            return;
        }

        LayoutBox box = element.layoutBox();
        UITransform transform = element.transform();
        PoseStack pose = graphics.pose();
        // Popped at the end of this call, so the transform reaches this element and all its
        // descendants but not its siblings.
        pose.pushPose();

        // Pivot is a fraction of the box. For example, pivotX 0.5 on a box with x=10 and width=40
        // gives 30, the horizontal center.
        float pivotX = box.x() + box.width() * transform.pivotX();
        float pivotY = box.y() + box.height() * transform.pivotY();
        // Translate to the pivot, rotate, scale, then translate back, so rotation and scale happen
        // about the pivot rather than the screen origin.
        pose.translate(pivotX, pivotY, 0);
        pose.mulPose(Axis.ZP.rotationDegrees(transform.rotation()));
        pose.scale(transform.scaleX(), transform.scaleY(), 1.0f);
        pose.translate(-pivotX, -pivotY, 0);

        // The scissor uses the box cast to int. It stays on while the children draw and is turned
        // off only after them.
        boolean clipped = element.overflow() == Overflow.CLIP;
        if (clipped) {
            graphics.enableScissor(
                    (int) box.x(),
                    (int) box.y(),
                    (int) (box.x() + box.width()),
                    (int) (box.y() + box.height()));
        }

        // Elements on other layers still apply their transform and clip, so their children on this
        // layer inherit both.
        if (element.layer() == layer) {
            drawBackground(graphics, element);
            drawContent(graphics, element);
        }

        // Sorting a copy leaves the element's own child list untouched. List.sort is stable, so
        // children with equal zIndex keep their list order.
        var children = new ArrayList<>(element.children());
        children.sort(Comparator.comparingInt(UIElement::zIndex));
        for (UIElement child : children) {
            renderLayer(graphics, child, layer);
        }

        if (clipped) {
            graphics.disableScissor();
        }
        pose.popPose();
    }

    private void drawBackground(GuiGraphics graphics, UIElement element) {
        LayoutBox box = element.layoutBox();
        UIStyle style = element.style();
        int background = applyOpacity(style.background(element.visualState()), style.opacity());
        graphics.fill(
                (int) box.x(),
                (int) box.y(),
                (int) (box.x() + box.width()),
                (int) (box.y() + box.height()),
                background);

        // The border width is rounded to whole pixels, so 0.4 rounds to 0 and draws no border.
        // Four strips are drawn inside the box edges and overlap at the corners.
        int border = Math.round(style.borderWidth());
        if (border > 0) {
            int color = applyOpacity(style.borderColor(), style.opacity());
            graphics.fill((int) box.x(), (int) box.y(), (int) (box.x() + box.width()), (int) box.y() + border, color);
            graphics.fill((int) box.x(), (int) (box.y() + box.height()) - border, (int) (box.x() + box.width()), (int) (box.y() + box.height()), color);
            graphics.fill((int) box.x(), (int) box.y(), (int) box.x() + border, (int) (box.y() + box.height()), color);
            graphics.fill((int) (box.x() + box.width()) - border, (int) box.y(), (int) (box.x() + box.width()), (int) (box.y() + box.height()), color);
        }
    }

    private void drawContent(GuiGraphics graphics, UIElement element) {
        Minecraft minecraft = Minecraft.getInstance();
        LayoutBox box = element.layoutBox();
        int color = applyOpacity(element.style().foreground(element.visualState()), element.style().opacity());
        if (element instanceof Text text) {
            graphics.drawString(minecraft.font, text.content(), (int) box.x(), (int) box.y(), color, text.shadow());
        } else if (element instanceof Button button) {
            // The label is centered horizontally by its measured width and vertically by a fixed
            // 8-pixel text height. For example, a box with y=0 and height=20 puts the text at y=6.
            int width = minecraft.font.width(button.label());
            graphics.drawString(minecraft.font, button.label(),
                    (int) (box.x() + (box.width() - width) / 2.0f),
                    (int) (box.y() + (box.height() - 8.0f) / 2.0f),
                    color, false);
        } else if (element instanceof TextField field) {
            // An empty value shows the placeholder instead. The text is inset 4 pixels from the
            // left and vertically centered in the same way as button labels.
            Component content = field.value().isEmpty() ? field.placeholder() : Component.literal(field.value());
            graphics.drawString(minecraft.font, content, (int) box.x() + 4, (int) (box.y() + (box.height() - 8.0f) / 2.0f), color, false);
        } else if (element instanceof Image image) {
            // Images get their opacity through the shader color, which is reset to opaque white
            // afterwards so later draws are not tinted.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, element.style().opacity());
            graphics.blit(image.texture(), (int) box.x(), (int) box.y(), 0.0f, 0.0f,
                    (int) box.width(), (int) box.height(), image.textureWidth(), image.textureHeight());
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    private static int applyOpacity(int argb, float opacity) {
        // Only the alpha byte is scaled. For example, 0x80FF0000 at opacity 0.5 gets alpha
        // 128*0.5=64, giving 0x40FF0000. The unsigned shift keeps the top byte from
        // sign-extending.
        int alpha = Math.round(((argb >>> 24) & 0xFF) * opacity);
        return (argb & 0x00FFFFFF) | (alpha << 24);
    }
}
