/*
 * Checks that ElementRegistry finds each component of an indexed tree by id and rejects a tree
 * where two components share one.
 */
package com.ralbetra.neaxlib.internal.registry;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralbetra.neaxlib.client.component.Panel;
import com.ralbetra.neaxlib.client.component.Text;

import org.junit.jupiter.api.Test;

class ElementRegistryTest {
    @Test
    void findsEveryElementByIdAndRejectsDuplicates() {
        Panel root = new Panel();
        Panel panel = new Panel();
        Text text = new Text("hi");
        // Text sits two levels under root, so its lookup expects indexing to reach grandchildren.
        root.id("root").add(panel.id("panel").add(text.id("text")));
        ElementRegistry registry = new ElementRegistry();
        registry.index(root);
        assertSame(root, registry.find("root").orElseThrow());
        assertSame(panel, registry.find("panel").orElseThrow());
        assertSame(text, registry.find("text").orElseThrow());
        panel.add(new Text("again").id("text"));
        // Re-indexing root now meets the id text twice, which is expected to throw.
        assertThrows(IllegalArgumentException.class, () -> registry.index(root));
    }
}
