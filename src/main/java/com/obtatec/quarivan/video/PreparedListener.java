/*
 * Decides what the AudioController's player does once a source is prepared. From IDLE or PAUSE it
 * starts looped playback at half volume, unless pause recorded this same URL, in which case the
 * player stays paused.
 */
package com.obtatec.quarivan.video;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioController controller;

    PreparedListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if ((controller.state.equals(PlayerState.IDLE) || (controller.state
                .equals(PlayerState.PAUSE)))) {
            // a pause requested for this same source keeps the player paused
            if (controller.pendingUrl != null && controller.pendingUrl.equals(controller.currentUrl)) {
                controller.state = PlayerState.PAUSE;
                return;
            }

            controller.state = PlayerState.PLAYING;
            mediaPlayer.setVolume(0.5f, 0.5f);
            controller.mediaPlayer.start();
            controller.mediaPlayer.setLooping(true);
        } else {
            // RE_PAUSE or PLAYING lands here and is set back to PAUSE without starting playback.
            controller.state = PlayerState.PAUSE;
        }
    }
}
