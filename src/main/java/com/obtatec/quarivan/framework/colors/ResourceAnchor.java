/*
 * Declares an empty final class with no members.
 */
package com.obtatec.quarivan.framework.colors;

public final class ResourceAnchor {

}
