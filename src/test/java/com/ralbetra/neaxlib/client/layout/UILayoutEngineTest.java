/*
 * Checks the boxes computed by the layout pass, which are read back after one draw. The tests
 * cover placement by anchor, offset and pivot, with scale carried into a child's world transform.
 * They also cover the FIXED, AUTO and FILL sizing modes clamped by size limits, and the WRAP flow
 * that puts children in rows.
 */
package com.ralbetra.neaxlib.client.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralbetra.neaxlib.Frames;
import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.layout.Alignment;
import com.ralbetra.neaxlib.api.layout.Sizing;
import com.ralbetra.neaxlib.api.layout.Wrap;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.component.Panel;
import com.ralbetra.neaxlib.client.component.Text;
import com.ralbetra.neaxlib.client.component.UIRoot;

import org.junit.jupiter.api.Test;

class UILayoutEngineTest {
    private final UIRoot root = new UIRoot(RenderTarget.HUD);

    @Test
    void placesByAnchorPositionAndPivotWithNestedTransforms() {
        Panel panel = new Panel();
        panel.anchor(Alignment.CENTER).pivot(Alignment.CENTER);
        panel.position().x(10);
        panel.size().set(40, 20);
        panel.scale().set(2, 2);
        Panel child = new Panel();
        child.position().x(5).y(5);
        panel.add(child);
        root.add(panel);
        // Drawing runs the layout; the layout values and world transforms are read only after it.
        Frames.draw(root, 200, 100);
        assertBox(root, 0, 0, 200, 100);
        // The centre anchor on 200x100 is 100,50; the offset 10 gives 110,50. The centre pivot
        // subtracts half of 40x20, so the box starts at 90,40. The box keeps its unscaled size.
        assertBox(panel, 90, 40, 40, 20);
        // The child's origin is 5,5 inside a panel scaled 2 about its centre at 110,50.
        assertEquals(80, child.worldTransform().transformX(0, 0), 1e-4);
        assertEquals(40, child.worldTransform().transformY(0, 0), 1e-4);
    }

    @Test
    void sizingModesAreClampedByLimits() {
        Panel fixed = panel(Sizing.FIXED, 40, 20);
        // The expected boxes read these as min width, min height, max width and max height: width
        // 40 is raised to 50 and height 20 is cut to 10.
        fixed.size().limits(50, 0, 100, 10);
        Text measured = new Text("abcd");
        measured.size().sizing(Sizing.AUTO, Sizing.AUTO);
        Panel wrapsChildren = panel(Sizing.AUTO, 0, 0);
        Panel inner = panel(Sizing.FIXED, 30, 20);
        inner.position().x(10).y(5);
        wrapsChildren.add(inner);
        Panel fill = panel(Sizing.FILL, 0, 0);
        Panel limitedFill = panel(Sizing.FILL, 0, 0);
        limitedFill.size().limits(0, 0, 150, 80);
        root.add(fixed).add(measured).add(wrapsChildren).add(fill).add(limitedFill);
        Frames.draw(root, 200, 100);
        assertBox(fixed, 0, 0, 50, 10);
        // AUTO on a text takes its measured size, 24 by 9 for "abcd".
        assertBox(measured, 0, 0, 24, 9);
        // AUTO on a panel wraps its children: the inner 30x20 box at 10,5 ends at 40,25.
        assertBox(wrapsChildren, 0, 0, 40, 25);
        // FILL takes the parent's full 200x100; the second one is cut to 150x80 by its maximum
        // limits.
        assertBox(fill, 0, 0, 200, 100);
        assertBox(limitedFill, 0, 0, 150, 80);
    }

    @Test
    void wrapFlowsChildrenLeftToRightAndWraps() {
        Panel row = panel(Sizing.FIXED, 100, 50);
        // WRAP places children left to right. First and second fit in 100 (40 + 40); the third
        // would reach 120, so it starts a new row under the tallest child so far, 15. Its position
        // then acts as an offset: x 2, y 15 + 3 = 18.
        row.wrap(Wrap.WRAP);
        Panel first = panel(Sizing.FIXED, 40, 10);
        Panel second = panel(Sizing.FIXED, 40, 15);
        Panel third = panel(Sizing.FIXED, 40, 10);
        third.position().x(2).y(3);
        row.add(first).add(second).add(third);
        root.add(row);
        Frames.draw(root, 200, 100);
        assertBox(first, 0, 0, 40, 10);
        assertBox(second, 40, 0, 40, 15);
        assertBox(third, 2, 18, 40, 10);
    }

    private static Panel panel(Sizing sizing, float width, float height) {
        Panel panel = new Panel();
        panel.size().sizing(sizing, sizing).set(width, height);
        return panel;
    }

    /**
     * Compares the four layout values exactly, without tolerance.
     */
    private static void assertBox(UIElement element, float x, float y, float width, float height) {
        assertEquals(x, element.layoutX());
        assertEquals(y, element.layoutY());
        assertEquals(width, element.layoutWidth());
        assertEquals(height, element.layoutHeight());
    }
}
