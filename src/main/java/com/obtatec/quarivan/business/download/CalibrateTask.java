/*
 * Background job for one calibration: it fetches the server response, publishes webTime as the
 * current city in AppRuntime and to the callback, downloads each listed picture that is absent and
 * not expired, then marks the manager DONE and prunes old and temp files.
 */
package com.obtatec.quarivan.business.download;

import android.content.Context;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;

class CalibrateTask implements Runnable {
    private String[] args;
    private Context context;
    final CalibrateManager manager;

    CalibrateTask(CalibrateManager manager, String[] args, Context context) {
        this.manager = manager;
        this.args = args;
        this.context = context;
        // Set in the constructor rather than in run so the state changes on the caller's thread
        // before the worker starts, which keeps a second calibrate from starting another task.
        this.manager.state = CalibrateState.DOING;
    }

    @Override
    public void run() {

        WeatherInfo weatherInfo = new TimeSyncClient().fetchTime(args);

        if (weatherInfo != null) {
            AppRuntime.getInstance().setCurrentCity(weatherInfo.getCityName());
            Logger.verbose("Weather_CalibrateManager",
                    "Get cloud time success, time is " + weatherInfo.getCityName());

            if (manager.callback != null) {
                manager.callback.onTimeReceived(weatherInfo.getCityName());
            }

            ArrayList<CalibratePic> forecasts = weatherInfo.getForecasts();
            if (forecasts != null) {
                for (CalibratePic forecast : forecasts) {
                    // isPicMissing runs first and may create the picture folder as a side effect;
                    // a null entry is skipped.
                    if (forecast != null && manager.isPicMissing(forecast, context)
                            && manager.isNotExpired(forecast)) {
                        Logger.verbose("Weather_CalibrateManager",
                                "begindownloadpic--picName=" + forecast.getName());
                        new PicDownloader().download(forecast, context);
                    }
                }
            }
        } else {
            // On failure the callback is told null first, and the current city is then cleared.
            if (manager.callback != null) {
                manager.callback.onTimeReceived(null);
            }
            AppRuntime.getInstance().setCurrentCity((String) null);
        }
        // DONE is set before pruning, so a new calibrate may start while old and temp files are
        // still being deleted.
        manager.state = CalibrateState.DONE;
        manager.deleteOutdatedPics(context);
    }
}
