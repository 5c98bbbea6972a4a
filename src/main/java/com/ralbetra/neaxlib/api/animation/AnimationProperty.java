/*
 * Selects which UIElement attribute an Animation writes on each tick.
 */
package com.ralbetra.neaxlib.api.animation;

public enum AnimationProperty {
    POSITION_X,
    POSITION_Y,
    SCALE_X,
    SCALE_Y,
    ROTATION,
    OPACITY
}
