/*
 * Thread that runs one PositionLoader for its owner, so the provider query happens off the
 * caller's thread.
 */
package com.obtatec.quarivan.business.reactor;

class PositionLoadThread extends Thread {
	final ReactorPositionManager owner;
	PositionLoadThread(ReactorPositionManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		PositionLoader loader = new PositionLoader(owner);
		loader.run();
	}
}
