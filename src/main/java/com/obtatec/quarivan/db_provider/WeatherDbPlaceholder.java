/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.obtatec.quarivan.db_provider;

public class WeatherDbPlaceholder {
}
