package com.obtatec.quarivan;

/**
 * Separates sharing WEATHER from sharing a PREWARNING.
 */
public enum ShareDialog$ShareType {
        WEATHER,
        PREWARNING
    }
