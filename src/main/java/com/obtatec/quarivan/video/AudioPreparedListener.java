/*
 * Decides whether a freshly prepared audio source starts. From PLAYING or RE_PAUSE it settles on
 * PAUSE without starting. From IDLE or PAUSE it stays paused when the source equals pendingSource,
 * the one remembered by the last pause; otherwise it starts looping playback at half volume and
 * marks PLAYING.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;

import com.obtatec.quarivan.video.TextureViewController.PlayStatus;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioController controller;

    AudioPreparedListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!controller.playStatus.equals(PlayStatus.IDLE)
                && !controller.playStatus.equals(PlayStatus.PAUSE)) {
            controller.playStatus = PlayStatus.PAUSE;
        } else {
            if (controller.pendingSource != null
                    && controller.pendingSource.equals(controller.currentSource)) {
                controller.playStatus = PlayStatus.PAUSE;
            } else {
                controller.playStatus = PlayStatus.PLAYING;
                mp.setVolume(0.5f, 0.5f);
                controller.mediaPlayer.start();
                controller.mediaPlayer.setLooping(true);
            }
        }
    }

}
