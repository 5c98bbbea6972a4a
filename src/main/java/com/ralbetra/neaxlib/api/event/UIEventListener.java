/*
 * Callback invoked by EventDispatcher for each event of a registered type.
 */
package com.ralbetra.neaxlib.api.event;

@FunctionalInterface
public interface UIEventListener {
    void handle(UIEvent event);
}
