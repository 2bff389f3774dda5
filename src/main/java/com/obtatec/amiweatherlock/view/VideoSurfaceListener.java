/*
 * Adds nothing to TextureView.SurfaceTextureListener; implementers supply all of its callbacks.
 */
package com.obtatec.amiweatherlock.view;

import android.view.TextureView;

public interface VideoSurfaceListener extends TextureView.SurfaceTextureListener
{

}
