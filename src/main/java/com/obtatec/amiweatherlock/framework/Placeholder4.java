/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obtatec.amiweatherlock.framework;

class Placeholder4 {

}
