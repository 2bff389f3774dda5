/*
 * Empty final class that declares no members or behavior.
 */
package com.obtatec.quarivan.business.background;

final class EmptyHolder {
}
