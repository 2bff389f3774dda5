package com.torrobex.sdk.util;

final class CheckRunnable implements Runnable {

    CheckRunnable(final DexUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.scheduled = false;
        this.owner.checkForUpdate();
    }

    final DexUpdater owner;
}
