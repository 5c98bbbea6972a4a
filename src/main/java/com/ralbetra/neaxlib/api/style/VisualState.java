/*
 * Interaction states an element can be in; style color lookups take one as their key.
 */
package com.ralbetra.neaxlib.api.style;

public enum VisualState {
    NORMAL,
    HOVERED,
    PRESSED,
    FOCUSED,
    DISABLED
}
