/*
 * Enumerates two overflow modes; no behavior is attached to them here.
 */
package com.ralbetra.neaxlib.api.layout;

public enum Overflow {
    VISIBLE,
    CLIP
}
