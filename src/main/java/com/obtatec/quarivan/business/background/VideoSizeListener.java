/*
 * Keeps a VideoBackgroundController for size-change callbacks, but onVideoSizeChanged ignores
 * width and height.
 */
package com.obtatec.quarivan.business.background;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoBackgroundController videoController;

    VideoSizeListener(VideoBackgroundController videoController){
        this.videoController = videoController;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

}
