/*
 * Runs the agent's startup steps in a fixed order on whatever thread executes it: config, device
 * info, channel id, app version, exception handler, then a flush task. If any step throws, the
 * remaining steps are skipped and the exception is only printed.
 */
package com.zaltavia.statistics;

import android.content.Context;

class InitTask implements Runnable {
    private Context context;


    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            ZaltaViaAgent.initConfig(context);
            ZaltaViaAgent.initDeviceInfo(context);
            ZaltaViaAgent.loadChannelId(context);
            ZaltaViaAgent.loadAppVersion(context);
            ZaltaViaAgent.installExceptionHandler(context);
            ZaltaViaAgent.postFlushTask();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
