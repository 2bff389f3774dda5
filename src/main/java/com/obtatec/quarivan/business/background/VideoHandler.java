/*
 * Handles the delayed hall messages (what == 1) that ScreenStateCallback posts, and pauses or
 * starts the background video to match.
 */
package com.obtatec.quarivan.business.background;

import android.os.Handler;
import android.os.Message;

import com.obtatec.framework.log.Logger;

class VideoHandler extends Handler {
   final VideoBackgroundController videoController;

    VideoHandler(VideoBackgroundController videoController){
        this.videoController = videoController;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // arg1 == 1 means the main window is hidden.
            boolean isHide = msg.arg1 == 1 ? true : false;
            Logger.debug("GnWindowHideListener", "handleMessage isHide : " + isHide + ",mControlResumed : "
                    + videoController.videoShown+",mHasFocus " + videoController.hasWindowFocus);
            // Main window is hidden
            if (isHide) {
                // Only pauses when a video is showing; videoShown is not cleared here.
                if (videoController.videoShown) {
                    videoController.pause();
                }
            } else {
                // Marked resumed before the start check, so a later onUserPresent can also start
                // the video even if this call does not.
                videoController.isResumed = true;
                // Main window is shown
                if (videoController.hasWindowFocus && !videoController.isKeyguardLocked() && !videoController.videoShown) {
                    videoController.startVideo(videoController.weatherCode);
                    videoController.videoShown = true;
                }
            }
        }

    };
}
