/*
 * Package-private class with no members.
 */
package com.obtatec.quarivan;

class EmptyHelper {
}
