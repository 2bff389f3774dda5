/*
 * Stops the FakeService about one second after running. An interrupt only shortens the wait.
 */
package com.obtatec.quarivan.business.services;

class StopSelfTask implements Runnable {
	final FakeService service;

	StopSelfTask(FakeService service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000L);
		} catch (Exception ignored) {
		}
		this.service.stopSelf();
	}
}
