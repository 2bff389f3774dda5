/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.weather.source;

class Placeholder2 {
}
