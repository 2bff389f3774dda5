/*
 * Declares an empty package-private class that has no members or behavior.
 */
package com.obtatec.quarivan.application;

class ApplicationHolder {
}
