package net.neoforged.fml;

/** Stand-in for NeoForge's mod container, handed to a mod's constructor by the loader. */
public class ModContainer {
}
