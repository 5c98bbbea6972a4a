package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;

/** Stand-in for Architectury's client GUI events; the host fires them through invoker(). */
public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = new Event<>(listeners -> (graphics, delta) ->
        listeners.forEach(listener -> listener.renderHud(graphics, delta)));

    Event<RenderPost> RENDER_POST = new Event<>(listeners -> (screen, graphics, mouseX, mouseY, delta) ->
        listeners.forEach(listener -> listener.render(screen, graphics, mouseX, mouseY, delta)));

    @FunctionalInterface
    interface RenderHud {
        void renderHud(class_332 graphics, class_9779 delta);
    }

    @FunctionalInterface
    interface RenderPost {
        void render(class_437 screen, class_332 graphics, int mouseX, int mouseY, class_9779 delta);
    }
}
