/*
 * Starts the controller's own player once preparation finishes, marks it PLAYING and turns on
 * looping. It acts on controller.mediaPlayer rather than the callback argument, so nothing happens
 * if that field is null.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

import com.obtatec.quarivan.business.background.VideoBackgroundController.PlayStatus;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    final AudioController controller;

    MediaPreparedListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (controller.mediaPlayer != null) {
            controller.playStatus = PlayStatus.PLAYING;
            controller.mediaPlayer.start();
            controller.mediaPlayer.setLooping(true);
        }
    }
}
