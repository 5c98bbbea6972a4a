/*
 * Keeps per-event-type lists of listeners and calls them in registration order. Delivery stops at
 * the first listener that consumes the event.
 */
package com.ralbetra.neaxlib.api.event;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher {
    private final Map<UIEventType, List<UIEventListener>> listeners =
        new EnumMap<>(UIEventType.class);

    public void on(final UIEventType type, final UIEventListener listener) {
        // Registering the same listener twice adds it twice, so it runs twice per event.
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
    }

    public void off(final UIEventType type, final UIEventListener listener) {
        final var registered = listeners.get(type);
        if (registered != null) {
            registered.remove(listener);
        }
    }

    public void dispatch(final UIEvent event) {
        final var registered = listeners.get(event.type());
        if (registered == null) {
            return;
        }
        // A snapshot is iterated, so listeners may add or remove registrations during delivery
        // without affecting the current pass.
        for (final var listener : List.copyOf(registered)) {
            listener.handle(event);
            if (event.consumed()) {
                return;
            }
        }
    }
}
