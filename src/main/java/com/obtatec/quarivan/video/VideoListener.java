/*
 * Callback contract for video visibility changes, data-load results and player state changes.
 */
package com.obtatec.quarivan.video;

public interface VideoListener {
	void onVisibilityChanged(boolean visible);
	void onDataLoaded(boolean loaded, VideoError error);
	void onStateChanged(int state, boolean determinated);
}
