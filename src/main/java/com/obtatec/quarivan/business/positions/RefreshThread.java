/*
 * Runs a PositionLoader for the registry on a new thread, so the provider query runs off the
 * caller's thread.
 */
package com.obtatec.quarivan.business.positions;

class RefreshThread extends Thread {
	final PositionRegistry registry;

	RefreshThread(PositionRegistry registry) {
		this.registry = registry;
	}

	@Override
	public void run() {
		new PositionLoader(registry).run();
	}
}
