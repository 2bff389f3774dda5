/*
 * Empty public class with no fields or methods.
 */
package com.obtatec.quarivan.framework.util;

public class WeatherPlaceholder {
}
