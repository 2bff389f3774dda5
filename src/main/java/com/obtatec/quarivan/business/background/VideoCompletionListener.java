/*
 * Completion listener tied to the video background controller; its callback body is empty, so the
 * end of playback triggers no action here.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoBackgroundController owner;

    VideoCompletionListener(VideoBackgroundController controller) {
        this.owner = controller;
    }

    @Override
    public void onCompletion(MediaPlayer player) {

    }
}
