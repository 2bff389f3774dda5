/*
 * Holds the BitmapManager singleton, which is created when this class first loads.
 */
package com.obtatec.quarivan.framework.bitmap;

final class BitmapManagerHolder
{
    static final BitmapManager INSTANCE = new BitmapManager();

    private BitmapManagerHolder()
    {
    }
}
