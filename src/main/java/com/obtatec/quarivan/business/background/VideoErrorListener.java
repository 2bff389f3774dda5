/*
 * Falls back to the static background for the current weather code whenever the video player
 * reports an error.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoBackgroundController videoController;

    VideoErrorListener(VideoBackgroundController videoController){
        this.videoController = videoController;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        videoController.showStaticBackground(videoController.weatherCode);
        // Returning false tells MediaPlayer the error was not handled, so its completion listener
        // is also called.
        return false;
    }

}
