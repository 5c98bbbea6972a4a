package net.minecraft;

/** Stand-in for the game's font, with a fixed width of 6 GUI units per character. */
public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
