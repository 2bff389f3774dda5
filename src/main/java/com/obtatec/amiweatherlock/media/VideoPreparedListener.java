/*
 * Handles the end of the video player's asynchronous prepare: it starts playback unless the
 * controller is paused, makes it loop and mutes it, so any sound comes from the separate audio
 * player.
 */
package com.obtatec.amiweatherlock.media;

import android.media.MediaPlayer;

import com.obtatec.amiweatherlock.framework.LockLog;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    
    final VideoController videoController;
    
    VideoPreparedListener(VideoController videoController) {
        this.videoController = videoController;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {  
        LockLog.logWithTag("VideoController", "onPrepared " + (videoController.player == null));
        // The controller may have released and nulled its player before the asynchronous prepare
        // finished, and then nothing is started; while paused, onStart starts it.
        if (videoController.player != null) {
            if (!videoController.paused) {
                videoController.player.start();
            }
            videoController.player.setLooping(true);
            mp.setVolume(0, 0);
        }
    }
}
