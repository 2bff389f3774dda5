/*
 * Starts the owner's player once preparation finishes, marks it PLAYING and turns on looping; it
 * does nothing if the owner has already dropped its player reference.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

import com.obtatec.quarivan.video.PlayerState;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {


    final AudioController owner;

    PlayerPreparedListener(AudioController owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The owner may have released and nulled its player while preparation ran, so this check
        // skips a stale callback.
        if (owner.mediaPlayer != null) {
            owner.playState = PlayerState.PLAYING;
            owner.mediaPlayer.start();
            owner.mediaPlayer.setLooping(true);
        }
    }
}
