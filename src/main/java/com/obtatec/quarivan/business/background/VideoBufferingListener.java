/*
 * Buffering listener tied to the video background controller; its callback ignores every
 * percentage update, so buffering progress changes nothing.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoBackgroundController owner;

    VideoBufferingListener(VideoBackgroundController controller) {
        this.owner = controller;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
    }

}
