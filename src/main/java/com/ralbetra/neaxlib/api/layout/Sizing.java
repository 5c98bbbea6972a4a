/*
 * Three per-axis sizing modes stored by Size, where both axes default to FIXED.
 */
package com.ralbetra.neaxlib.api.layout;

public enum Sizing {
    FIXED,
    AUTO,
    FILL
}
