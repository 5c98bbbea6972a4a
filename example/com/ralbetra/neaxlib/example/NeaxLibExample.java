package com.ralbetra.neaxlib.example;

import com.ralbetra.neaxlib.api.layout.Alignment;
import com.ralbetra.neaxlib.api.layout.Sizing;
import com.ralbetra.neaxlib.api.render.RenderTarget;
import com.ralbetra.neaxlib.api.style.UIStyle;
import com.ralbetra.neaxlib.client.component.Button;
import com.ralbetra.neaxlib.client.component.Panel;
import com.ralbetra.neaxlib.client.component.Text;
import com.ralbetra.neaxlib.client.component.UIRoot;
import com.ralbetra.neaxlib.client.target.RenderTargetRegistry;
import com.ralbetra.neaxlib.fabric.NeaxLibFabric;
import com.ralbetra.neaxlib.fabric.client.NeaxLibFabricClient;
import com.ralbetra.neaxlib.integration.neoforge.NeaxLibMod;
import com.ralbetra.neaxlib.neoforge.NeaxLibNeoForge;

import dev.architectury.event.events.client.ClientGuiEvent;

import net.minecraft.class_332;
import net.minecraft.class_433;
import net.minecraft.class_9779;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Example host, not part of the mod: no loader or game runs here, so this plays their part with
 * the stand-ins of stubs/. It starts the mod through one loader's entry points, puts a little UI
 * up as a mod using the library would, draws one HUD frame and one pause-screen frame, and clicks
 * the button. Argument: "fabric" (the default) or "neoforge".
 */
public final class NeaxLibExample {
    private NeaxLibExample() {
    }

    public static void main(String[] args) {
        // The loader.
        if (args.length > 0 && args[0].equals("neoforge")) {
            System.out.println("Starting through NeoForge");
            FMLEnvironment.dist = Dist.CLIENT;
            IEventBus bus = BusBuilder.builder().build();
            new NeaxLibNeoForge(bus, new ModContainer());
            new NeaxLibMod(bus, new ModContainer());
        } else {
            System.out.println("Starting through Fabric");
            new NeaxLibFabric().onInitialize();
            new NeaxLibFabricClient().onInitializeClient();
        }

        // The mod using the library.
        UIRoot hud = new UIRoot(RenderTarget.HUD);
        Panel panel = new Panel();
        panel.size().set(120, 50);
        panel.position().x(10).y(10);
        panel.styles().normal(UIStyle.EMPTY.background(0xC0000000).border(0xFFFFFFFF, 1));
        Text title = new Text("NeaxLib");
        title.position().x(6).y(6);
        Button button = new Button("Click me").onClick(() -> System.out.println("Button clicked"));
        button.position().x(6).y(22);
        button.size().sizing(Sizing.AUTO, Sizing.AUTO);
        hud.add(panel.add(title).add(button));
        UIRoot pause = new UIRoot(RenderTarget.PAUSE);
        Text paused = new Text("Paused");
        paused.anchor(Alignment.CENTER).pivot(Alignment.CENTER);
        paused.size().sizing(Sizing.AUTO, Sizing.AUTO);
        pause.add(paused);
        RenderTargetRegistry.register(hud);
        RenderTargetRegistry.register(pause);

        // The game: one HUD frame, one pause-screen frame, then a click on the button.
        class_9779 delta = () -> 1f;
        class_332 graphics = new class_332(320, 240);
        ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, delta);
        System.out.println("HUD frame:");
        graphics.lines().forEach(line -> System.out.println("  " + line));
        graphics = new class_332(320, 240);
        ClientGuiEvent.RENDER_POST.invoker().render(new class_433(), graphics, 0, 0, delta);
        System.out.println("Pause screen frame:");
        graphics.lines().forEach(line -> System.out.println("  " + line));
        System.out.println("Mouse press and release at 30,40");
        hud.input().mouseDown(hud, 30, 40, 0);
        hud.input().mouseUp(hud, 30, 40, 0);
    }
}
