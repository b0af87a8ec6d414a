/*
 * Holds the mod id string and one shared logger; the private constructor blocks instances.
 */
package com.brarira.doomsdayfunctionality;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/**
 * Mod constants and logger.
 */
public final class Doomsday {

    public static final String MODID = "doomsday_functionality";
    public static final Logger LOGGER = LogUtils.getLogger();

    private Doomsday() {
    }
}
