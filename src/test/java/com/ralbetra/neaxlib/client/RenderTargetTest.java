/*
 * Checks how fired render events reach registered roots. The HUD event draws HUD roots. The
 * post-screen event draws SCREEN roots for any screen, then the one further target the screen's
 * class selects. Roots also advance their animations by the frame delta before drawing.
 */
package com.ralbetra.neaxlib.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralbetra.neaxlib.Frames;
import com.ralbetra.neaxlib.api.animation.Animation;
import com.ralbetra.neaxlib.api.animation.AnimationProperty;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.component.Text;
import com.ralbetra.neaxlib.client.component.UIRoot;
import com.ralbetra.neaxlib.client.target.RenderTargetRegistry;

import dev.architectury.event.events.client.ClientGuiEvent;

import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderTargetTest {
    @BeforeAll
    static void init() {
        // Runs once before all tests; the event firing below relies on this start.
        NeaxLibClient.init();
    }

    @Test
    void eachEventAndScreenDrawsItsTargets() {
        List<RenderTarget> targets = List.of(RenderTarget.HUD, RenderTarget.SCREEN, RenderTarget.PAUSE, RenderTarget.INVENTORY, RenderTarget.CONTAINER);
        List<UIRoot> roots = targets.stream().map(UIRoot::new).toList();
        // Each root holds one text naming its target, so the drawn strings show which roots a
        // frame reached.
        roots.forEach(root -> root.add(new Text(root.target().name())));
        roots.forEach(RenderTargetRegistry::register);
        try {
            assertEquals(List.of("HUD"), Frames.hudTexts());
            // A plain class_437 draws only SCREEN; each of the other screen classes adds its own
            // target after SCREEN.
            assertEquals(List.of("SCREEN"), screenTexts(new class_437()));
            assertEquals(List.of("SCREEN", "PAUSE"), screenTexts(new class_433()));
            assertEquals(List.of("SCREEN", "INVENTORY"), screenTexts(new class_490()));
            assertEquals(List.of("SCREEN", "CONTAINER"), screenTexts(new class_465()));
        } finally {
            roots.forEach(RenderTargetRegistry::unregister);
        }
        // Once every root is unregistered, the registry lists no HUD roots, so nothing leaks into
        // other tests.
        assertEquals(List.of(), RenderTargetRegistry.roots(RenderTarget.HUD));
    }

    @Test
    void rootsTickTheirAnimationsBeforeDrawing() {
        UIRoot root = new UIRoot(RenderTarget.HUD);
        Text text = new Text("moving");
        root.add(text);
        root.animations().play(new Animation(text, AnimationProperty.POSITION_X, 0, 100, 1, progress -> progress));
        RenderTargetRegistry.register(root);
        try {
            class_332 graphics = new class_332(200, 50);
            // 10 ticks are half a second.
            ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, () -> 10f);
            // Index 1 skips the root's fill line. The text sits at x 50, half of the 0 to 100 run
            // of a 1-long linear animation, which shows the tick happened before the draw.
            assertEquals("text \"moving\" 50,0 shadow #FFFFFFFF", graphics.lines().get(1));
        } finally {
            RenderTargetRegistry.unregister(root);
        }
    }

    /**
     * Fires the post-render event for the given screen into a 100 by 50 graphics and keeps only
     * the text strings, in drawing order.
     */
    private static List<String> screenTexts(class_437 screen) {
        class_332 graphics = new class_332(100, 50);
        ClientGuiEvent.RENDER_POST.invoker().render(screen, graphics, 0, 0, () -> 1f);
        return Frames.texts(graphics.lines());
    }
}
