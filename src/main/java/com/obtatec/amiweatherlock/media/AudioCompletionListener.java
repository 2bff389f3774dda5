/*
 * Only logs the audio player's completion callback; playback loops once it is prepared, so a
 * normal play-through does not reach this callback.
 */
package com.obtatec.amiweatherlock.media;

import android.media.MediaPlayer;

import com.obtatec.amiweatherlock.framework.LockLog;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    
    final AudioController audioController;

    AudioCompletionListener(AudioController controller) {
        this.audioController = controller;
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        LockLog.logWithTag("AudioController", " onCompletion ");
    }
    
}
