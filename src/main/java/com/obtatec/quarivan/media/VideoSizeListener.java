/*
 * Video size callback; it holds its owner but ignores size changes.
 */
package com.obtatec.quarivan.media;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoController owner;

    VideoSizeListener(VideoController owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

    }
}
