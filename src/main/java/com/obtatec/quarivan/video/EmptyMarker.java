/*
 * A package-private class that declares no fields or methods.
 */
package com.obtatec.quarivan.video;

class EmptyMarker {
}
