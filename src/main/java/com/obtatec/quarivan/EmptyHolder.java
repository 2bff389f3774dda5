/*
 * Empty final class with no members.
 */
package com.obtatec.quarivan;

public final class EmptyHolder {
}
