/*
 * Declares an empty public class with no members.
 */
package com.obtatec.quarivan.framework.utils;

public class Placeholder {
}
