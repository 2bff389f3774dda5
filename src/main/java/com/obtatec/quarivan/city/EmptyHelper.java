/*
 * Empty package-private class that declares no fields or methods.
 */
package com.obtatec.quarivan.city;

class EmptyHelper {
}
