/*
 * Drives animations through a root's tick and reads the animated values back off a panel. The
 * tests cover the easing curve, landing exactly on the target, which property each animation
 * writes, replacement of a running animation on the same property, and the clamping of opacity.
 */
package com.ralbetra.neaxlib.api.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.client.component.Panel;
import com.ralbetra.neaxlib.client.component.UIRoot;

import org.junit.jupiter.api.Test;

class AnimationTest {
    private final UIRoot root = new UIRoot(RenderTarget.HUD);
    private final Panel panel = new Panel();

    @Test
    void followsTheEasingAndEndsOnTheTargetValue() {
        root.add(panel);
        root.animations().play(new Animation(panel, AnimationProperty.POSITION_X, 0, 100, 2, progress -> progress * progress));
        // After 1 of the duration 2, progress is 0.5, eased to 0.5 * 0.5 = 0.25, so x = 0 + 0.25 *
        // 100 = 25.
        root.tick(1);
        assertEquals(25, panel.position().x());
        // Total time 2.5 runs past the duration of 2; the value stops at the target 100 rather
        // than going beyond it.
        root.tick(1.5f);
        assertEquals(100, panel.position().x());
        // Finished animations are dropped, so they no longer write.
        panel.position().x(7);
        root.tick(1);
        assertEquals(7, panel.position().x());
    }

    @Test
    void eachPropertyWritesItsOwnValue() {
        play(AnimationProperty.POSITION_Y, 0, 10);
        play(AnimationProperty.SCALE_X, 1, 3);
        play(AnimationProperty.SCALE_Y, 1, 2);
        play(AnimationProperty.ROTATION, 0, 90);
        play(AnimationProperty.OPACITY, 1, 0);
        // Each animation lasts 1 and is linear, so half of it sets every property halfway: y 5,
        // scale x 2, scale y 1.5, rotation 45, opacity 0.5.
        root.tick(0.5f);
        assertEquals(5, panel.position().y());
        assertEquals(2, panel.scale().x());
        assertEquals(1.5f, panel.scale().y());
        assertEquals(45, panel.rotation().degrees());
        assertEquals(0.5f, panel.styles().normal().opacity());
    }

    @Test
    void aNewAnimationReplacesTheOldOneOfTheSameProperty() {
        root.animations().play(new Animation(panel, AnimationProperty.POSITION_X, 0, 100, 2, progress -> progress));
        play(AnimationProperty.POSITION_Y, 0, 10);
        // This replaces the 2-long X animation with a 1-long one ending at 10. After 1.5 the new
        // one has finished at 10, whereas the old one would read 0.75 * 100 = 75. The Y animation
        // is left running.
        play(AnimationProperty.POSITION_X, 0, 10);
        root.tick(1);
        root.tick(0.5f);
        assertEquals(10, panel.position().x());
        assertEquals(10, panel.position().y());
    }

    @Test
    void opacityStaysWithinZeroAndOne() {
        root.animations().play(new Animation(panel, AnimationProperty.OPACITY, 0, 1, 1, progress -> progress * 2));
        // Eased progress 0.75 * 2 = 1.5 would give opacity 1.5; the assertion expects it held at
        // 1.
        root.tick(0.75f);
        assertEquals(1, panel.styles().normal().opacity());
    }

    private void play(AnimationProperty property, float from, float to) {
        root.animations().play(new Animation(panel, property, from, to, 1, progress -> progress));
    }
}
