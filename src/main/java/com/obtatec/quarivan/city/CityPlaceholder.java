/*
 * Empty public class that declares no fields or methods.
 */
package com.obtatec.quarivan.city;

public class CityPlaceholder {

}
