/*
 * Timer task that, when run, marks its owning LocationTask as timed out.
 */
package com.obtatec.quarivan.framework.util;

import java.util.TimerTask;

class LocationTimeoutTask extends TimerTask {
	final LocationTask owner;
		
	LocationTimeoutTask(final LocationTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.timedOut = true;
	}
}
