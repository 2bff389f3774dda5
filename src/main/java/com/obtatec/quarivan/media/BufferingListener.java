/*
 * Buffering callback; it holds its owner but ignores progress updates.
 */
package com.obtatec.quarivan.media;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoController owner;

    BufferingListener(VideoController owner) {
        this.owner = owner;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }
}
