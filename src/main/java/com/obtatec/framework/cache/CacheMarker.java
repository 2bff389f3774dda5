/*
 * Declares an empty package-private class with no members.
 */
package com.obtatec.framework.cache;

class CacheMarker {

}
