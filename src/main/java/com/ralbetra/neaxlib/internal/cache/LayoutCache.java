/*
 * Maps element id strings to layout boxes in a plain HashMap. get returns null for an unknown id,
 * and put replaces any earlier box for the same id.
 */
package com.ralbetra.neaxlib.internal.cache;

import com.ralbetra.neaxlib.api.layout.LayoutBox;

import java.util.HashMap;
import java.util.Map;

public final class LayoutCache {
    private final Map<String, LayoutBox> values = new HashMap<>();

    public LayoutBox get(String id) {
        return values.get(id);
    }

    public void put(String id, LayoutBox box) {
        values.put(id, box);
    }

    public void clear() {
        values.clear();
    }
}
