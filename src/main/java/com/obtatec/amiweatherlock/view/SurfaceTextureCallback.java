/*
 * Empty extension of TextureView.SurfaceTextureListener under a local name; it adds no methods.
 */
package com.obtatec.amiweatherlock.view;

import android.view.TextureView;

public interface SurfaceTextureCallback  extends TextureView.SurfaceTextureListener{
}
