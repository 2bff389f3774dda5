/*
 * Declares an empty package-private class with no members.
 */
package com.obtatec.quarivan.business.views;

class Placeholder {
}
