/*
 * Receives buffering-progress callbacks from the video MediaPlayer and only logs the reported
 * percentage; the VideoController it holds is stored but never read here.
 */
package com.obtatec.amiweatherlock.media;

import android.media.MediaPlayer;

import com.obtatec.amiweatherlock.framework.LockLog;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    
    final VideoController videoController;
    
    VideoBufferingListener(VideoController videoController) {
        this.videoController = videoController;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LockLog.logWithTag("VideoController", "onBufferingUpdate " + percent);
    }

}
