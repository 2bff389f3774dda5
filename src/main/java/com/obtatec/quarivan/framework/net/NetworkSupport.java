/*
 * Empty package-private class with no members or behavior.
 */
package com.obtatec.quarivan.framework.net;

class NetworkSupport {
}
