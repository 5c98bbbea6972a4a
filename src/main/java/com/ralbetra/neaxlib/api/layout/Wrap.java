/*
 * Two wrapping modes; no behavior is attached to them here.
 */
package com.ralbetra.neaxlib.api.layout;

public enum Wrap {
    NO_WRAP,
    WRAP
}
