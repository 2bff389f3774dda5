/*
 * Empty package-private class that declares no fields or methods.
 */
package com.obtatec.quarivan.framework.h;

class BackgroundPlaceholder {
}
