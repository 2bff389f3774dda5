/*
 * Starts the video once the MediaPlayer has prepared, looping it with its sound muted.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoBackgroundController videoController;

    PreparedListener(VideoBackgroundController videoController){
        this.videoController = videoController;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Does nothing if the controller no longer holds a player, so a late preparation does not
        // restart playback.
        if (videoController.mediaPlayer != null) {
            videoController.playStatus = VideoBackgroundController.PlayStatus.PLAYING;
            videoController.mediaPlayer.start();
            videoController.mediaPlayer.setLooping(true);
            // Volume 0 on both channels keeps the background video silent.
            mp.setVolume(0, 0);
        }
    }

}
