/*
 * Indexes a whole element tree by id so elements can be looked up, rebuilding the index from
 * scratch on each index call.
 */
package com.ralbetra.neaxlib.internal.registry;

import com.ralbetra.neaxlib.api.component.UIElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class ElementRegistry {
    private final Map<String, UIElement> elements = new HashMap<>();

    public void index(UIElement root) {
        elements.clear();
        collect(root);
    }

    /**
     * Empty when the id was not found by the latest index call.
     */
    public Optional<UIElement> find(String id) {
        return Optional.ofNullable(elements.get(id));
    }

    private void collect(UIElement element) {
        // putIfAbsent finds a duplicate id anywhere in the tree and throws, leaving the map filled
        // only with the elements visited so far.
        if (elements.putIfAbsent(element.id(), element) != null) {
            throw new IllegalArgumentException("Duplicate UI element id: " + element.id());
        }
        element.children().forEach(this::collect);
    }
}
