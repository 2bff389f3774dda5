/*
 * Declares an empty package-private class that has no members.
 */
package com.obtatec.quarivan.framework.city;

class OverseaCityBase {
}
