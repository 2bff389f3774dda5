/*
 * Contract for a screen background, one per UI type, handed out by MainBackgroundManager. An
 * implementation takes a path, a position, a scroll offset in pixels and a visibility flag. It
 * loads and clears itself, reports readiness for a time given in minutes, and exposes a full and a
 * preview Bitmap.
 */
package com.obtatec.quarivan.framework.h;

import android.graphics.Bitmap;

public interface Background {

    /**
     * Loads the background.
     */
    public void load();

    /**
     * Set background path.
     * 
     * @param path
     *            is the background path.
     */
    public void setPath(String path);

    public void setPosition(int position);

    public void setScrollOffset(int offsetPixels);

    public void setVisible(boolean visible);

    /**
     * Clears the background.
     */
    public void clear();

    /**
     * Whether the background is ready.
     * 
     * @param timeInMin
     *            is the time in minutes.
     * @return true if the background is ready.
     */
    public boolean isReady(int timeInMin);

    public Bitmap getBitmap();
    public Bitmap getPreviewBitmap();
}
