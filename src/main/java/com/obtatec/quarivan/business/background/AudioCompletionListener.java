/*
 * Holds an AudioController for MediaPlayer completion events, but onCompletion leaves the player
 * and controller untouched.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioController audioController;

    AudioCompletionListener(AudioController audioController){
        this.audioController = audioController;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

}
