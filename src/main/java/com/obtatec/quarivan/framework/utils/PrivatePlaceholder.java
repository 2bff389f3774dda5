/*
 * Declares an empty class visible only within this package.
 */
package com.obtatec.quarivan.framework.utils;

class PrivatePlaceholder {
}
