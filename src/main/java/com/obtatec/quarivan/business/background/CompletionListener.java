/*
 * Holds a VideoBackgroundController for MediaPlayer completion callbacks, but onCompletion takes
 * no action on either.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoBackgroundController videoController;

    CompletionListener(VideoBackgroundController videoController){
        this.videoController = videoController;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
