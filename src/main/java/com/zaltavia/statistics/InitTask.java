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
            StatisticsAgent.initConfig(context);
            StatisticsAgent.initDeviceInfo(context);
            StatisticsAgent.loadChannelId(context);
            StatisticsAgent.loadAppVersion(context);
            StatisticsAgent.installExceptionHandler(context);
            StatisticsAgent.postFlushTask();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
