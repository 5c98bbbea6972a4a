/*
 * Drives one property of a UI element from its value at construction toward a target value. Each
 * update adds the elapsed time, maps the clamped fraction through the easing curve, and writes the
 * blended value back through the element's transform or style. AnimationManager keeps calling
 * update until it returns true.
 */
package com.ralbetra.neaxlib.api.animation;

import com.ralbetra.neaxlib.api.component.UIElement;
import com.ralbetra.neaxlib.api.layout.UITransform;

import java.time.Duration;
import java.util.Objects;

/** Interpolates one numeric property of an element over a fixed duration. */
public final class Tween {
    private final UIElement element;
    private final AnimatedProperty property;
    private final float start;
    private final float end;
    private final long durationNanos;
    private final Easing easing;
    private long elapsedNanos;

    public Tween(
            final UIElement element,
            final AnimatedProperty property,
            final float end,
            final Duration duration,
            final Easing easing
    ) {
        this.element = Objects.requireNonNull(element);
        this.property = Objects.requireNonNull(property);
        // This must run after element and property are assigned, because read uses both. The start
        // is captured once here, so any change made between construction and the first update is
        // overwritten.
        this.start = read();
        this.end = end;
        // A floor of one nanosecond keeps the division in update from dividing by zero when the
        // duration is zero.
        this.durationNanos = Math.max(1L, Objects.requireNonNull(duration).toNanos());
        this.easing = Objects.requireNonNull(easing);
    }

    /** @return true when the tween has reached its final value. */
    public boolean update(final long deltaNanos) {
        // Negative deltas count as zero, and elapsed never passes the duration, so the fraction
        // stays within 0 to 1. For example, 250 ms elapsed against a 200 ms duration is held at
        // 200 ms.
        this.elapsedNanos = Math.min(this.durationNanos, this.elapsedNanos + Math.max(0L, deltaNanos));
        final float progress = this.easing.apply((float) this.elapsedNanos / this.durationNanos);
        // With start 0, end 100 and an easing that returns 0.25, this writes 25.
        write(this.start + (this.end - this.start) * progress);
        return this.elapsedNanos >= this.durationNanos;
    }

    private float read() {
        return switch (this.property) {
            case POSITION_X -> this.element.transform().x();
            case POSITION_Y -> this.element.transform().y();
            case SCALE_X -> this.element.transform().scaleX();
            case SCALE_Y -> this.element.transform().scaleY();
            case ROTATION -> this.element.transform().rotation();
            case OPACITY -> this.element.style().opacity();
        };
    }

    private void write(final float value) {
        final UITransform transform = this.element.transform();
        switch (this.property) {
            case POSITION_X -> transform.position(value, transform.y());
            case POSITION_Y -> transform.position(transform.x(), value);
            // Scale is floored at zero because UITransform.scale rejects negatives, which an
            // easing returning values outside 0 to 1 would produce. Opacity below is likewise
            // clamped to 0 to 1.
            case SCALE_X -> transform.scale(Math.max(0.0F, value), transform.scaleY());
            case SCALE_Y -> transform.scale(transform.scaleX(), Math.max(0.0F, value));
            case ROTATION -> transform.rotation(value);
            case OPACITY -> this.element.style().opacity(Math.clamp(value, 0.0F, 1.0F));
        }
    }
}
