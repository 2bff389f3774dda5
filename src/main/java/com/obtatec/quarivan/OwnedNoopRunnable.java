/*
 * A Runnable whose run does nothing. It only keeps a reference to the DeferredHandler it was
 * given.
 */
package com.obtatec.quarivan;

class OwnedNoopRunnable implements Runnable {
    final DeferredHandler owner;

    OwnedNoopRunnable(DeferredHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
