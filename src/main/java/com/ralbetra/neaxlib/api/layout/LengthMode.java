package com.ralbetra.neaxlib.api.layout;

/** Determines how one dimension of a UI element is resolved. */
public enum LengthMode {
    FIXED,
    /**
     * Default for both dimensions in UISize.
     */
    AUTO,
    FILL
}
