package com.ralbetra.neaxlib.api.layout;

/** Direction in which a container arranges its children, or none for manual placement. */
public enum FlowDirection {
    /**
     * Default for Panel; children keep manually set positions.
     */
    NONE,
    HORIZONTAL,
    VERTICAL
}
