/*
 * Logs a fixed line under the VideoController tag whenever a player reports a new video size.
 */
package com.obtatec.amiweatherlock.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnVideoSizeChangedListener;

import com.obtatec.amiweatherlock.framework.Logger;

class VideoSizeListener implements OnVideoSizeChangedListener {

    final VideoController videoController;

    /**
     * One instance is shared by every player its controller builds.
     */
    VideoSizeListener(VideoController videoController) {
        this.videoController = videoController;
    }

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Logger.d("VideoController", "onVideoSizeChanged ");		
	}

}
