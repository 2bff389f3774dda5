/*
 * Runs a sync pass on the connection thread. A server answer without specific handling
 * (RetryException) posts the pass again with the next delay, until post stops at its limit; a
 * connection, timeout or other failure (InterruptOperationException) ends the pass, and the
 * records wait in the database for the next sync.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import com.obtatec.cloud.gpe.utils.Logger;

class SyncTask implements Runnable {

    final RegisterationManager manager;

    final int delay;

    SyncTask(RegisterationManager manager, int delay) {
        this.manager = manager;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            manager.syncTask.run();
        } catch (RegisterationManager.RetryException e) {
            Logger.w(RegisterationManager.TAG, "sync retry " + delay + ": " + e.getMessage());
            manager.post(delay + 1);
        } catch (RegisterationManager.InterruptOperationException e) {
            Logger.w(RegisterationManager.TAG, "sync interrupted: " + e.getCause());
        }
    }
}
