/*
 * Stand-in for the splash ad SDK's bitmap listener (an SDK no registry serves).
 */
package com.alterel.ui.app.splashad;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onSuccessed(Bitmap bitmap);

    void onFailed(String message);
}
