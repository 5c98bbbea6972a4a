package com.ralbetra.neaxlib.api.animation;

/** Element property that can be transitioned. */
public enum AnimatedProperty {
    POSITION_X,
    POSITION_Y,
    SCALE_X,
    SCALE_Y,
    ROTATION,
    /**
     * Read and written through the element style, not the transform.
     */
    OPACITY
}
