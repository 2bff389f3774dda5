package com.obtatec.quarivan.business.fullscreen;

// Initialization-on-demand holder
final class SharedInstanceHolder {
	/**
	 * The one shared `FullscreenAnimationManager`, created lazily and only once when this holder
	 * class is first used.
	 */
	static final FullscreenAnimationManager sharedInstance = new FullscreenAnimationManager();
 
	private SharedInstanceHolder() {
	}
}
