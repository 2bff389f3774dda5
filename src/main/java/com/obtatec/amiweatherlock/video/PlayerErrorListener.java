/*
 * Logs the what and extra codes of each player error under the VideoController tag.
 */
package com.obtatec.amiweatherlock.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

import com.obtatec.amiweatherlock.framework.Logger;

class PlayerErrorListener implements OnErrorListener {

    final VideoController videoController;

    PlayerErrorListener(VideoController videoController) {
        this.videoController = videoController;
    }

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Logger.e("VideoController", "what is "+what+",extra is "+ extra);
		// False marks the error as unhandled, so MediaPlayer goes on to call the completion
		// listener.
		return false;
	}

}
