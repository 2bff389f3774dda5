/*
 * Defines what a background controller offers: image or video source, display mode, pause and
 * resume, release, focus events and bitmap snapshots; Mode tells the main screen from the preview.
 */
package com.obtatec.quarivan.framework.background;

import android.graphics.Bitmap;

public interface IBackgroundController {
    void setImagePath(String path);

    void setDisplayMode(int displayMode);

    void pause();

    void resume(int displayMode);

    void setVideoPath(String path);

    void release();

    boolean isAnimatingAt(int position);

    void onWindowFocusChanged(boolean hasWindowFocus);

    Bitmap getPreviewSnapshot();

    Bitmap getSnapshot();

    enum Mode {
        MAIN_UI, PREVIEW_UI
    }
}
