/*
 * Holds every tween passed to play and advances each by the same time step on update, dropping
 * those whose update reports completion; isAnimating stays true until the list empties or clear
 * runs.
 */
package com.ralbetra.neaxlib.api.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Ticks active tweens and removes completed animations automatically. */
public final class AnimationManager {
    private final List<Tween> active = new ArrayList<>();

    public void play(final Tween tween) {
        this.active.add(Objects.requireNonNull(tween));
    }

    public void update(final long deltaNanos) {
        this.active.removeIf(tween -> tween.update(deltaNanos));
    }

    public void clear() {
        this.active.clear();
    }

    public boolean isAnimating() {
        return !this.active.isEmpty();
    }
}
