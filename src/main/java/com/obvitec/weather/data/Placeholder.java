/*
 * An empty public class with no fields or methods.
 */
package com.obvitec.weather.data;

public class Placeholder {

}
