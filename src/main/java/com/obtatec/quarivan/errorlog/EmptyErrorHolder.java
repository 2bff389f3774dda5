/*
 * An empty package-private class with no members or behaviour.
 */
package com.obtatec.quarivan.errorlog;

class EmptyErrorHolder {
}
