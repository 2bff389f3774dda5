/*
 * Runnable that opens DefaultActivity using the context held by the DeviceRuntime singleton, but
 * only while DeviceRuntime.isActive is true; otherwise running it does nothing.
 */
package com.obtatec.amiweatherlock.view;

import android.content.Context;
import android.content.Intent;

import com.obtatec.amiweatherlock.framework.DeviceRuntime;

/**
 * Starts DefaultActivity in a new task while the runtime flag is set.
 */
class ActivityLauncher implements Runnable {

    @Override
    public void run() {
        if (DeviceRuntime.isActive) {
            Context context = DeviceRuntime.getInstance().getContext();
            Intent intent = new Intent(context, DefaultActivity.class);
            // The new-task flag lets startActivity succeed when this context is not an Activity,
            // which Android otherwise rejects.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

}
