/*
 * Once the soundtrack has prepared, marks the controller PLAYING and starts the player at half
 * volume on both channels.
 */
package com.obtatec.quarivan.media;

import android.media.MediaPlayer;

import com.obtatec.quarivan.video.PlayerState;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener{
    final AudioController controller;
    
    AudioPreparedListener(AudioController controller){
        this.controller =controller;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
         controller.state = PlayerState.PLAYING;
        mediaPlayer.setVolume(0.5F,0.5F);
        // Starts controller.mediaPlayer, the same instance this listener was registered on.
        controller.mediaPlayer.start();
        controller.mediaPlayer.setLooping(true);
    }
}
