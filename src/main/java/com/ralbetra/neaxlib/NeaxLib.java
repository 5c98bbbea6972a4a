package com.ralbetra.neaxlib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loader-independent library bootstrap.
 */
public final class NeaxLib {
    /** Mod identifier. */
    public static final String MOD_ID = "neaxlib";
    /** Shared logger, named after the mod. */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The class only holds static members and is never instantiated.
     */
    private NeaxLib() {
    }

    /** Library initialization hook; currently does nothing. */
    public static void init() {
    }
}
