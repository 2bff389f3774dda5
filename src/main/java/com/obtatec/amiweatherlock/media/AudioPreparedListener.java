/*
 * Starts looping playback once the audio player's asynchronous prepare ends. No volume is set
 * here; it stays as createPlayer and the focus and mode handlers left it.
 */
package com.obtatec.amiweatherlock.media;

import android.media.MediaPlayer;

import com.obtatec.amiweatherlock.framework.LockLog;

class AudioPreparedListener  implements MediaPlayer.OnPreparedListener {

    final AudioController audioController;

    AudioPreparedListener(AudioController controller) {
        this.audioController = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LockLog.logWithTag("AudioController", " onPrepared ");
        if (audioController.player != null) {
            audioController.player.start();
            audioController.player.setLooping(true);
        }
    }
    
}
