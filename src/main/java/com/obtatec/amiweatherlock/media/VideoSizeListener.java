/*
 * Receives the video player's size-change callbacks and only logs the event; the new width and
 * height are not used, and the held controller is never read.
 */
package com.obtatec.amiweatherlock.media;

import android.media.MediaPlayer;

import com.obtatec.amiweatherlock.framework.LockLog;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    
    final VideoController videoController;
    
    VideoSizeListener(VideoController videoController) {
        this.videoController = videoController;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        LockLog.logWithTag("VideoController", "onVideoSizeChanged ");
    }
    
}
