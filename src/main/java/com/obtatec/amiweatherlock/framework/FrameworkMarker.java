/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obtatec.amiweatherlock.framework;

class FrameworkMarker {
}
