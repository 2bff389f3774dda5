/*
 * Declares no members; it is package-private, so only this package can use it.
 */
package com.obtatec.quarivan.framework;

class EmptyWidgetHolder {
}
