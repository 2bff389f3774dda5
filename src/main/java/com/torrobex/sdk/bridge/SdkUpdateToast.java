/*
 * Shows a long Toast using the SdkLoader's context; SdkLoader posts it to the main looper in test
 * environments.
 */
package com.torrobex.sdk.bridge;

import android.widget.Toast;

final class SdkUpdateToast implements Runnable {

    final SdkLoader sdk;

    SdkUpdateToast(final SdkLoader sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        Toast.makeText(this.sdk.context, "SDK Core updated",
                Toast.LENGTH_LONG).show();
    }
}
