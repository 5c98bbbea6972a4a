/*
 * Keeps the running animations. A newly played animation replaces any running one with the same
 * target and property. tick advances every animation and then drops those that report finished.
 */
package com.ralbetra.neaxlib.client.animation;

import com.ralbetra.neaxlib.api.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public final class AnimationManager {
    private final List<Animation> animations = new ArrayList<>();

    public AnimationManager play(Animation animation) {
        // Target and property are matched with == rather than equals.
        animations.removeIf(current -> current.target() == animation.target() && current.property() == animation.property());
        animations.add(animation);
        return this;
    }

    public void tick(float deltaSeconds) {
        animations.forEach(animation -> animation.tick(deltaSeconds));
        // Removal runs after every animation has ticked, so one that finishes during this tick is
        // dropped in the same call.
        animations.removeIf(Animation::finished);
    }

    public void clear() {
        animations.clear();
    }
}
