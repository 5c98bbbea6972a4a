/*
 * Event kinds used as keys for listener registration and dispatch.
 */
package com.ralbetra.neaxlib.api.event;

public enum UIEventType {
    CLICK,
    HOVER,
    MOUSE_DOWN,
    MOUSE_UP,
    FOCUS,
    BLUR,
    KEYBOARD,
    TEXT_INPUT,
    VALUE_CHANGED,
    SHOW,
    HIDE
}
