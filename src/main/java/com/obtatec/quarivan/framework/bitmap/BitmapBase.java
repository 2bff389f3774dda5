/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.obtatec.quarivan.framework.bitmap;

class BitmapBase
{
}
