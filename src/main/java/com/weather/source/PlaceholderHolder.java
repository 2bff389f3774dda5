/*
 * Empty package-private class with no members or behaviour.
 */
package com.weather.source;

class PlaceholderHolder {
}
