/*
 * Empty package-private class with no members and no behavior.
 */
package com.obtatec.quarivan.business.push;

class PushPlaceholder {
}
