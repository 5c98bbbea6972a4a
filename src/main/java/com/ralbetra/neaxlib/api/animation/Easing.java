package com.ralbetra.neaxlib.api.animation;

/**
 * Maps linear progress from 0 to 1 to eased progress; values outside 0 to 1 may overshoot.
 */
@FunctionalInterface
public interface Easing {
    float apply(float progress);
}
