package com.ralbetra.neaxlib;

/**
 * Loader-independent library bootstrap.
 */
public final class NeaxLib {
    /** Mod identifier. */
    public static final String MOD_ID = "neaxlib";

    /**
     * The class only holds static members and is never instantiated.
     */
    private NeaxLib() {
    }

    /** Library initialization hook; currently does nothing. */
    public static void init() {
    }
}
