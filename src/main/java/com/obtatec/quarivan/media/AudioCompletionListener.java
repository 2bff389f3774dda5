/*
 * Completion callback for the soundtrack player; it keeps a controller reference but does nothing
 * on completion.
 */
package com.obtatec.quarivan.media;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioController controller;

    AudioCompletionListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
