/*
 * Runnable that blocks its thread for one second and then stops the FakeService it holds, even if
 * the sleep was interrupted.
 */
package com.obtatec.quarivan.business.services;

class DelayedStopTask implements Runnable {

    final FakeService mService;

    DelayedStopTask(FakeService service) {
        mService = service;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception ignore) {
        }
        mService.stopSelf();
    }
}
