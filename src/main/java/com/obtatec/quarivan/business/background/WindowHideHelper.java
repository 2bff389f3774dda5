/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obtatec.quarivan.business.background;

class WindowHideHelper {
}
