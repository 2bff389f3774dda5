/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.obtatec.quarivan.framework.resources;

class Marker {
}
