package com.obtatec.quarivan.application;

/**
 * Holds no state and no behaviour.
 */
class AppPlaceholder {}
