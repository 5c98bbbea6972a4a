/*
 * Seven render targets; NeaxLibClient dispatches HUD, SCREEN, PAUSE, INVENTORY and CONTAINER.
 */
package com.ralbetra.neaxlib.api.render;

public enum RenderTarget {
    HUD,
    SCREEN,
    INVENTORY,
    CONTAINER,
    PAUSE,
    WORLD,
    ENTITY
}
