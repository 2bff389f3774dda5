/*
 * Keeps a VideoBackgroundController for buffering progress, but onBufferingUpdate ignores the
 * percent and changes nothing.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoBackgroundController videoController;

    BufferingListener(VideoBackgroundController videoController){
        this.videoController = videoController;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

}
