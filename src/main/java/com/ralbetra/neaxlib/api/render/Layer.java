/*
 * Four layer constants whose declaration order fixes their ordinals, from BACKGROUND at 0 to
 * TOOLTIP at 3.
 */
package com.ralbetra.neaxlib.api.render;

public enum Layer {
    BACKGROUND,
    CONTENT,
    POPUP,
    TOOLTIP
}
