/*
 * Declares an empty package-private class with no members.
 */
package com.obtatec.quarivan.framework.background;

class BackgroundUtils {
}
