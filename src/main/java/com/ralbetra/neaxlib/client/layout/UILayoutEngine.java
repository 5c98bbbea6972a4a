/*
 * Sizes and places every element of a UIElement tree, top-down from the viewport. resolve picks a
 * width and height, places the element by anchor, position and pivot, and stores the result with
 * setLayout. It then lays out the children inside that size, either by the same rule or, under a
 * WRAP parent, in rows with layoutWrappedChildren. The root always fills the viewport, within its
 * size constraints, at 0,0.
 */
package com.ralbetra.neaxlib.client.layout;

import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.layout.Sizing;
import com.ralbetra.neaxlib.api.layout.Wrap;
import com.ralbetra.neaxlib.api.render.RenderContext;
import com.ralbetra.neaxlib.internal.util.Transform2D;

public final class UILayoutEngine {
    public void layout(UIElement root, RenderContext context) {
        resolve(root, context, context.viewportWidth(), context.viewportHeight(), Transform2D.IDENTITY, true);
    }

    private void resolve(UIElement element, RenderContext context, float availableWidth, float availableHeight, Transform2D parentTransform, boolean root) {
        float width = resolveWidth(element, context, availableWidth, root);
        float height = resolveHeight(element, context, availableHeight, width, root);
        // Anchor takes a fraction of the parent area, position offsets it, and pivot shifts back
        // by a fraction of the element's own size: anchor 0.5 of 200, position 10 and pivot 0.5 of
        // width 50 give x = 100 + 10 - 25 = 85.
        float x = root ? 0f : element.anchor().x() * availableWidth + element.position().x() - element.pivot().x() * width;
        float y = root ? 0f : element.anchor().y() * availableHeight + element.position().y() - element.pivot().y() * height;
        element.setLayout(x, y, width, height, parentTransform);
        // Children are resolved only after setLayout, and they take element.worldTransform() as
        // their parent transform.
        if (element.wrap() == Wrap.WRAP) layoutWrappedChildren(element, context, width, height);
        else for (UIElement child : element.children()) resolve(child, context, width, height, element.worldTransform(), false);
    }

    private void layoutWrappedChildren(UIElement parent, RenderContext context, float width, float height) {
        float x = 0f;
        float y = 0f;
        float lineHeight = 0f;
        for (UIElement child : parent.children()) {
            float childWidth = resolveWidth(child, context, width, false);
            float childHeight = resolveHeight(child, context, height, childWidth, false);
            // A child wraps only when the row already holds something, so a child wider than the
            // row sits alone on it. With width 100 and three 40-wide children at position 0, the
            // third would end at 120, so it moves to x 0 below the taller of the first two.
            if (x > 0 && x + (child.position().x() + childWidth) > width) {
                x = 0f;
                y += lineHeight;
                lineHeight = 0f;
            }
            // In a wrapped row, position acts as a margin before the child, and anchor and pivot
            // are ignored.
            float localX = x + child.position().x();
            float localY = y + child.position().y();
            child.setLayout(localX, localY, childWidth, childHeight, parent.worldTransform());
            if (child.wrap() == Wrap.WRAP) layoutWrappedChildren(child, context, childWidth, childHeight);
            else for (UIElement grandchild : child.children()) resolve(grandchild, context, childWidth, childHeight, child.worldTransform(), false);
            x += child.position().x() + childWidth;
            lineHeight = Math.max(lineHeight, child.position().y() + childHeight);
        }
    }

    private float resolveWidth(UIElement element, RenderContext context, float available, boolean root) {
        if (root || element.size().widthSizing() == Sizing.FILL) return element.size().constrainWidth(available);
        if (element.size().widthSizing() == Sizing.AUTO) {
            float width = element.measureWidth(context);
            // AUTO takes the larger of the measured content and each child's position plus its
            // declared width, not its resolved width. Measured 30 and a child at x 10 with width
            // 50 give 60 before constraints.
            for (UIElement child : element.children()) width = Math.max(width, child.position().x() + child.size().width());
            return element.size().constrainWidth(width);
        }
        return element.size().constrainWidth(element.size().width());
    }

    private float resolveHeight(UIElement element, RenderContext context, float available, float width, boolean root) {
        if (root || element.size().heightSizing() == Sizing.FILL) return element.size().constrainHeight(available);
        if (element.size().heightSizing() == Sizing.AUTO) {
            // Height is measured against the width already resolved.
            float height = element.measureHeight(context, width);
            for (UIElement child : element.children()) height = Math.max(height, child.position().y() + child.size().height());
            return element.size().constrainHeight(height);
        }
        return element.size().constrainHeight(element.size().height());
    }
}
