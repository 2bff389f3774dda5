/*
 * Declares an empty class that holds no state and has no methods.
 */
package com.obvitec.weather.data;

public class WeatherConfig {

}
