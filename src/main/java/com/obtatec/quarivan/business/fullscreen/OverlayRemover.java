/*
 * Tears down a WindowOverlay: calls remove on its view, detaches the view from the WindowManager
 * while ignoring any exception, then sets the overlay's removed flag so later ticks return early.
 */
package com.obtatec.quarivan.business.fullscreen;

class OverlayRemover implements Runnable {

	final WindowOverlay overlay;
	OverlayRemover(WindowOverlay aWindowOverlay) {
		overlay = aWindowOverlay;
	}
	
	@Override
	public void run() {
		overlay.mView.remove();
		try {
			overlay.mWindowManager.removeView(overlay.mView);
		} catch (Exception e) {
			
		}
		overlay.removed = true;
	}
	
}
