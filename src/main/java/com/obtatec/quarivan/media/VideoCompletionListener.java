/*
 * Completion callback for the video player; it holds its owner but does nothing.
 */
package com.obtatec.quarivan.media;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoController owner;

    VideoCompletionListener(VideoController owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }
}
