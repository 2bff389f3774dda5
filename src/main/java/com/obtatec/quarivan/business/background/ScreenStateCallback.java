/*
 * Bridges screen events to the VideoBackgroundController: hall changes are passed to its handler
 * with a delay, and user-present starts the video directly.
 */
package com.obtatec.quarivan.business.background;

import android.os.Message;
import android.view.View;

class ScreenStateCallback implements WindowHideCallback {
    final VideoBackgroundController videoController;

    ScreenStateCallback(VideoBackgroundController videoController){
        this.videoController = videoController;
    }

    @Override
    public void onHallStateChanged(boolean isHide) {
        if (videoController.mHandler != null) {
            // Drops any pending hall message before posting a new one 200 ms later, so quick
            // open/close toggles collapse into the last state only.
            videoController.mHandler.removeMessages(1);
            Message m = videoController.mHandler.obtainMessage(1);
            // The handler reads arg1 == 1 as hidden and anything else as shown.
            m.arg1 = isHide ? 1 : 0;
            videoController.mHandler.sendMessageDelayed(m, 200L);
        }
    }

    @Override
    public void onUserPresent() {
        // Starts the video only if the keyguard is not locked, the container window is visible,
        // the controller is resumed and no video is showing yet.
        if (!videoController.isKeyguardLocked() && videoController.container.getWindowVisibility() == View.VISIBLE
                && !videoController.videoShown && videoController.isResumed) {
            videoController.startVideo(videoController.weatherCode);
            // Setting videoShown stops a later user-present or hall event from starting the video
            // a second time.
            videoController.videoShown = true;
        }
    }
}
