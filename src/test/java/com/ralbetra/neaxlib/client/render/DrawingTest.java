/*
 * Compares the exact draw calls recorded for small trees. The tests cover each component's output,
 * the text field's value and cursor, rotation and scale about the pivot, and clip rectangles for
 * Overflow.CLIP with nested clips intersected. They also check the order children draw in by layer
 * and z index, with hidden subtrees left out.
 */
package com.ralbetra.neaxlib.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralbetra.neaxlib.Frames;
import com.ralbetra.neaxlib.api.layout.Alignment;
import com.ralbetra.neaxlib.api.layout.Overflow;
import com.ralbetra.neaxlib.api.render.Layer;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.api.style.UIStyle;
import com.ralbetra.neaxlib.client.component.BasicShape;
import com.ralbetra.neaxlib.client.component.Button;
import com.ralbetra.neaxlib.client.component.Image;
import com.ralbetra.neaxlib.client.component.Panel;
import com.ralbetra.neaxlib.client.component.Text;
import com.ralbetra.neaxlib.client.component.TextField;
import com.ralbetra.neaxlib.client.component.UIRoot;

import java.util.List;

import org.junit.jupiter.api.Test;

class DrawingTest {
    private final UIRoot root = new UIRoot(RenderTarget.HUD);

    @Test
    void drawsEachComponent() {
        root.styles().normal(UIStyle.EMPTY.background(0xFF000000).border(0xFFFFFFFF, 1));
        Button button = new Button("ok");
        button.position().y(10);
        button.size().set(40, 20);
        TextField field = new TextField().placeholder("name");
        field.position().y(30);
        field.size().set(60, 20);
        Image image = new Image("neaxlib:icon");
        image.position().x(60);
        image.size().set(16, 16);
        image.styles().normal(UIStyle.EMPTY.color(0xFF00FF00).opacity(0.5f));
        BasicShape shape = new BasicShape(BasicShape.Type.RECTANGLE);
        shape.position().x(60).y(20);
        shape.size().set(10, 10);
        root.add(new Text("hi")).add(button).add(field).add(image).add(shape);
        // The root's 120x80 background comes first, then its 1-pixel border as top, bottom, left
        // and right strips, the side strips running only between the other two. Children follow in
        // add order. The field shows its grey placeholder 4,6 into its box, and the image's
        // opacity 0.5 halves the alpha of 0xFF00FF00 to 0x80.
        assertEquals(List.of(
            "fill 0,0 120,80 #FF000000",
            "fill 0,0 120,1 #FFFFFFFF",
            "fill 0,79 120,80 #FFFFFFFF",
            "fill 0,1 1,79 #FFFFFFFF",
            "fill 119,1 120,79 #FFFFFFFF",
            "text \"hi\" 0,0 shadow #FFFFFFFF",
            "fill 0,10 40,30 #00000000",
            "text \"ok\" 14,16 shadow #FFFFFFFF",
            "fill 0,30 60,50 #00000000",
            "text \"name\" 4,36 #FF808080",
            "texture neaxlib:icon 60,0 76,16 #8000FF00",
            "fill 60,20 70,30 #FFFFFFFF"
        ), Frames.draw(root, 120, 80));
    }

    @Test
    void textFieldShowsItsValueAndACursorWhenFocused() {
        TextField field = new TextField().placeholder("name").value("abc");
        field.size().set(100, 20);
        root.add(field);
        root.input().focus(field);
        // Indexes 0 and 1 are the root and field fills. With focus the value is drawn white at
        // 4,6, and a 1-wide cursor sits after its end at x 22, which is 4 plus 18 for "abc".
        assertEquals(List.of("text \"abc\" 4,6 #FFFFFFFF", "fill 22,4 23,16 #FFFFFFFF"), Frames.draw(root, 100, 20).subList(2, 4));
        // Key 268 puts the cursor before the first character, as the cursor line at x 4 shows.
        root.input().keyPressed(268, 0, 0);
        assertEquals("fill 4,4 5,16 #FFFFFFFF", Frames.draw(root, 100, 20).get(3));
    }

    @Test
    void rotationAndScaleTurnAboutThePivot() {
        BasicShape turned = shape(20, 20);
        turned.rotation().degrees(90);
        BasicShape scaled = shape(60, 20);
        scaled.scale().set(2, 2);
        root.add(turned).add(scaled);
        // The turned box is 20x10 centred at 20,20, turned 90 degrees. Its top-left corner 10,15
        // lands on 25,10 and its bottom-right on 15,30. The scaled box is doubled about its centre
        // 60,20, so it spans 40 to 80 across and 10 to 30 down.
        assertEquals(List.of("fill 25,10 15,30 #FFFFFFFF", "fill 40,10 80,30 #FFFFFFFF"), Frames.draw(root, 100, 50).subList(1, 3));
    }

    @Test
    void clipCoversChildrenAndNestedClipsIntersect() {
        Panel outer = new Panel();
        outer.overflow(Overflow.CLIP).position().x(10).y(10);
        outer.size().set(50, 50);
        Panel inner = new Panel();
        inner.overflow(Overflow.CLIP).position().x(40).y(40);
        inner.size().set(50, 50);
        BasicShape deep = new BasicShape(BasicShape.Type.RECTANGLE);
        deep.size().set(5, 5);
        BasicShape after = new BasicShape(BasicShape.Type.HORIZONTAL_LINE);
        after.size().set(5, 5);
        BasicShape outside = new BasicShape(BasicShape.Type.VERTICAL_LINE);
        outside.size().set(5, 5);
        root.add(outer.add(inner.add(deep)).add(after)).add(outside);
        assertEquals(List.of(
            "fill 0,0 100,100 #00000000",
            "fill 10,10 60,60 #00000000",
            "fill 50,50 100,100 #00000000 clip 10,10 60,60",
            "fill 50,50 55,55 #FFFFFFFF clip 50,50 60,60",
            "fill 10,10 15,11 #FFFFFFFF clip 10,10 60,60",
            "fill 0,0 1,5 #FFFFFFFF"
        ), Frames.draw(root, 100, 100));
    }

    @Test
    void childrenDrawByLayerThenZIndexAndHiddenOnesSkipTheirSubtree() {
        Panel hidden = new Panel();
        hidden.add(new Text("hidden child"));
        hidden.visible(false);
        root.add(new Text("raised").zIndex(5)).add(new Text("popup").layer(Layer.POPUP)).add(new Text("plain")).add(hidden);
        // The hidden panel and its child draw nothing. The order plain, raised (z 5), popup (POPUP
        // layer) shows layer ranks above z index, and z index above add order.
        assertEquals(List.of("plain", "raised", "popup"), Frames.texts(Frames.draw(root, 100, 50)));
    }

    /**
     * A 20x10 rectangle whose centre sits on the given point, because the pivot is the centre.
     */
    private static BasicShape shape(float centreX, float centreY) {
        BasicShape shape = new BasicShape(BasicShape.Type.RECTANGLE);
        shape.pivot(Alignment.CENTER).position().x(centreX).y(centreY);
        shape.size().set(20, 10);
        return shape;
    }
}
