package com.ralbetra.neaxlib;

import com.ralbetra.neaxlib.client.component.UIRoot;
import com.ralbetra.neaxlib.client.render.MinecraftRenderContext;

import dev.architectury.event.events.client.ClientGuiEvent;

import java.util.List;

import net.minecraft.class_332;

/** Draws a root once, as the render listeners do, and gives back what the graphics recorded. */
public final class Frames {
    private Frames() {
    }

    public static List<String> draw(UIRoot root, int width, int height) {
        class_332 graphics = new class_332(width, height);
        root.renderTree(new MinecraftRenderContext(graphics));
        return graphics.lines();
    }

    /** Fires one HUD frame, as the game does, and gives back the strings it drew. */
    public static List<String> hudTexts() {
        class_332 graphics = new class_332(100, 50);
        ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, () -> 1f);
        return texts(graphics.lines());
    }

    /** The strings of the text lines, in drawing order. */
    public static List<String> texts(List<String> lines) {
        return lines.stream().filter(line -> line.startsWith("text ")).map(line -> line.split("\"")[1]).toList();
    }
}
