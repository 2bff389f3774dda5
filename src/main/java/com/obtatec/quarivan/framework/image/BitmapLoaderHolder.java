/*
 * Holds the single BitmapLoader, created once when this class is first initialized.
 */
package com.obtatec.quarivan.framework.image;

final class BitmapLoaderHolder {

    static final BitmapLoader INSTANCE = new BitmapLoader();

    private BitmapLoaderHolder(){

    }
}
