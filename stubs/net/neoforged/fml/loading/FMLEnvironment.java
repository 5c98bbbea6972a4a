package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** Stand-in for NeoForge's loading environment; the host sets the physical side. */
public final class FMLEnvironment {
    public static Dist dist;

    private FMLEnvironment() {
    }
}
