/*
 * Relays video visibility and load events to the activity's handler by posting a LocatedCitySaveTask
 * or a CityRedrawTask that carries this listener and the visible flag. State changes are ignored,
 * and load errors are not passed on.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.video.VideoError;
import com.obtatec.quarivan.video.VideoListener;

/**
 * Listener for video playback events.
 */
class VideoPlaybackListener implements VideoListener {

    final ObviTecWeatherAmigoActivity activity;

    VideoPlaybackListener(ObviTecWeatherAmigoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state, boolean isPlaying) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        activity.handler.post(new LocatedCitySaveTask(this, visible));
    }

    @Override
    public void onDataLoaded(boolean visible, VideoError error) {
        this.activity.handler.post(new CityRedrawTask(this, visible));
    }

}
