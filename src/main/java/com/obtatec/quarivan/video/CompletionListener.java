/*
 * Receives end-of-playback events for an AudioController's player but ignores them, leaving the
 * controller's state unchanged.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioController controller;

    CompletionListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
