/*
 * Starts the controller's player once preparation finishes: it marks playState PLAYING, starts
 * playback, turns on looping and mutes both channels.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoBackgroundController owner;

    VideoPreparedListener(VideoBackgroundController controller) {
        this.owner = controller;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // If the owner has already set mediaPlayer to null, the prepared player is neither started
        // nor marked as playing.
        if (owner.mediaPlayer != null) {
            owner.playState = PlaybackState.PLAYING;
            owner.mediaPlayer.start();
            owner.mediaPlayer.setLooping(true);
            player.setVolume(0.0f, 0.0f);
        }
    }
}
