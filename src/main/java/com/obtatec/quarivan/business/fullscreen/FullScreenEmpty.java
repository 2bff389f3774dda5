/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtatec.quarivan.business.fullscreen;

public class FullScreenEmpty {
}
