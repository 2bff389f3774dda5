/*
 * Relays video events to the activity's handler: data-loaded and visibility changes are posted as
 * tasks that carry the visible flag, so they run on the handler's thread. The video error and any
 * state changes are ignored.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.video.VideoError;
import com.obtatec.quarivan.video.VideoListener;

class VideoStateListener implements VideoListener {
	final ObviTecWeatherActivity activity;

	VideoStateListener(final ObviTecWeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(final boolean visible, final VideoError videoError) {
		activity.mHandler.post(new VideoDataLoadedTask(this, visible));
	}

	@Override
	public void onStateChanged(final int state, final boolean autoPlay) {
	}

	@Override
	public void onVisibilityChanged(final boolean visible) {
		activity.mHandler.post(new VideoVisibilityTask(this, visible));
	}

}
