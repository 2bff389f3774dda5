/*
 * Logs each buffering progress report from a player under the VideoController tag.
 */
package com.obtatec.amiweatherlock.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;

import com.obtatec.amiweatherlock.framework.Logger;

class BufferingListener implements OnBufferingUpdateListener {

    final VideoController videoController;

    BufferingListener(VideoController videoController) {
        this.videoController = videoController;
    }

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// percent is how much of the stream is buffered, from 0 to 100.
		Logger.d("VideoController", "onBufferingUpdate "+percent	);
		
	}

}
