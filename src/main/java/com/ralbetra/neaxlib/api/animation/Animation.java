/*
 * Drives one property of a UIElement from a start value to an end value over a fixed duration,
 * shaped by an Easing. Each tick adds the frame delta, turns elapsed time into progress from 0 to
 * 1, eases that progress and interpolates, then writes the result straight onto the target. Once
 * progress reaches 1 the animation flags itself finished, and any later tick returns at once
 * without touching the element.
 */
package com.ralbetra.neaxlib.api.animation;

import com.ralbetra.neaxlib.api.component.UIElement;

import java.util.Objects;

public final class Animation {
    private final UIElement target;
    private final AnimationProperty property;
    private final float from;
    private final float to;
    private final float duration;
    private final Easing easing;
    private float elapsed;
    private boolean finished;

    public Animation(
        final UIElement target,
        final AnimationProperty property,
        final float from,
        final float to,
        final float duration,
        final Easing easing
    ) {
        if (duration < 0.0F) {
            throw new IllegalArgumentException("duration cannot be negative");
        }
        this.target = Objects.requireNonNull(target);
        this.property = Objects.requireNonNull(property);
        this.from = from;
        this.to = to;
        this.duration = duration;
        this.easing = Objects.requireNonNull(easing);
    }

    public UIElement target() {
        return target;
    }

    public AnimationProperty property() {
        return property;
    }

    public boolean finished() {
        return finished;
    }

    public void tick(final float deltaSeconds) {
        if (finished) {
            return;
        }
        // Negative deltas are dropped, so elapsed time never runs backwards.
        elapsed += Math.max(0.0F, deltaSeconds);
        // A zero duration jumps straight to progress 1 and avoids dividing by zero. For example,
        // duration 2 with 0.5 seconds elapsed gives 0.25, and any elapsed time past the duration
        // clamps to 1.
        final var linear = duration == 0.0F ? 1.0F : Math.min(1.0F, elapsed / duration);
        final var value = from + (to - from) * easing.apply(linear);
        apply(value);
        // The flag is set only after applying, so the final tick still writes the exact end value.
        finished = linear >= 1.0F;
    }

    private void apply(final float value) {
        switch (property) {
            case POSITION_X -> target.position().x(value);
            case POSITION_Y -> target.position().y(value);
            // Scale is set as a pair, so the other axis is read back and kept unchanged.
            case SCALE_X -> target.scale().set(value, target.scale().y());
            case SCALE_Y -> target.scale().set(target.scale().x(), value);
            case ROTATION -> target.rotation().degrees(value);
            case OPACITY -> target.styles().normal(
                target.styles().normal().opacity(Math.clamp(value, 0.0F, 1.0F))
            );
        }
    }
}
