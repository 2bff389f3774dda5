/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.obtatec.amiweathertheme.manager;

public abstract class AbstractTheme {
}
