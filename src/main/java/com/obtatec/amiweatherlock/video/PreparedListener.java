package com.obtatec.amiweatherlock.video;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

import com.obtatec.amiweatherlock.framework.Logger;

/**
 * It checks the controller's current player, not mp, so a player released after preparing is not
 * started, nor one prepared while paused (onResume starts it). Playback loops and is muted.
 */
class PreparedListener implements OnPreparedListener {

    final VideoController videoController;

    PreparedListener(VideoController videoController) {
        this.videoController = videoController;
    }
	@Override
	public void onPrepared(MediaPlayer mp) {
		Logger.d("VideoController", "onPrepared "+(videoController.mediaPlayer ==null));	
		if(videoController.mediaPlayer != null){
			if(!videoController.paused)
				videoController.mediaPlayer.start();
			videoController.mediaPlayer.setLooping(true);
			mp.setVolume(0, 0);
		}
	}
}
