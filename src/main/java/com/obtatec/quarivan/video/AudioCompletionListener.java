/*
 * Empty completion callback; playback started by AudioPreparedListener is set to loop.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioController controller;

    AudioCompletionListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

}
