/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtatec.amiweatherlock.resource;

public class PlaceholderResource {

}
