/*
 * Forwards a system UI visibility change equal to View.VISIBLE, the value with no hiding flags
 * set, to the service's onUiVisible; any other value is only logged.
 */
package com.obtatec.amiweatherlock;

import android.view.View;

import com.obtatec.amiweatherlock.framework.Logger;

class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
	final StarLockService service;
	
	SystemUiListener(StarLockService service) {
		this.service = service;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		Logger.debug("StarLockService", "onSystemUiVisibilityChange visibility " + visibility);
		if (visibility == View.VISIBLE) {
			service.onUiVisible();
		}
	}
}
