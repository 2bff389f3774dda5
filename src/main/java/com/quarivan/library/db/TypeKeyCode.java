package com.quarivan.library.db;

/**
 * No explicit codes are given. If ordinal() is stored or compared, reordering or inserting
 * constants changes the meaning.
 */
public enum TypeKeyCode {

    /**
     * Mapped to body feel.
     */
    KEY_CODE_BODY_FEEL,

    /**
     * Mapped to dressing.
     */
    KEY_CODE_DRESSING,

    /**
     * Mapped to humidity.
     */
    KEY_CODE_HUMIDITY,

    /**
     * Mapped to tour.
     */
    KEY_CODE_TOUR,

    /**
     * Mapped to ultraviolet ray.
     */
    KEY_CODE_ULTRAVIOLET_RAY,

    /**
     * Mapped to umbrella.
     */
    KEY_CODE_UMBRELLA,

    /**
     * Mapped to wash car.
     */
    KEY_CODE_WASH_CAR,

    /**
     * Mapped to wind power.
     */
    KEY_CODE_WIND_POWER,

    /**
     * Mapped to sunrise/sunset.
     */
    KEY_CODE_SUNRISE,

    /**
     * Mapped to cold.
     */
    KEY_CODE_COLD,

    /**
     * Mapped to sports.
     */
    KEY_CODE_SPORTS
}
