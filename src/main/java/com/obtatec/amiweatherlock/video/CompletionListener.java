/*
 * Logs a fixed line under the VideoController tag each time a player it is attached to reports
 * that playback has completed.
 */
package com.obtatec.amiweatherlock.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.obtatec.amiweatherlock.framework.Logger;

class CompletionListener  implements OnCompletionListener {

    final VideoController videoController;

    CompletionListener(VideoController videoController) {
        this.videoController = videoController;
    }
	@Override
	public void onCompletion(MediaPlayer mp) {
		Logger.d("VideoController", "onCompletion "	);
	}

}
