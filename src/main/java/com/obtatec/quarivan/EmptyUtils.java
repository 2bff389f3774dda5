/*
 * Final class with no members, so it holds no state and has no behavior.
 */
package com.obtatec.quarivan;

public final class EmptyUtils {

}
