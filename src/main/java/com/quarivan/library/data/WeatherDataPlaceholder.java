/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quarivan.library.data;

class WeatherDataPlaceholder {
}
