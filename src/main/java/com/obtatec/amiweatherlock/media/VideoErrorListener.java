/*
 * Logs the what and extra codes of a video player error and returns false, which under
 * MediaPlayer's contract makes the player call its completion listener next.
 */
package com.obtatec.amiweatherlock.media;

import android.media.MediaPlayer;

import com.obtatec.amiweatherlock.framework.LockLog;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    
    final VideoController videoController;
    
    VideoErrorListener(VideoController videoController) {
        this.videoController = videoController;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LockLog.logDebug("VideoController", "what is " + what + ",extra is " + extra);
        return false;
    }
    
}
