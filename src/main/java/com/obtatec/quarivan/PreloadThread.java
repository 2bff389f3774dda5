/*
 * A background thread that warms up startup dependencies. It loads two classes by name ahead of
 * use, then initialises stats tracking, the time zone, the city database, the audio helper and the
 * data controller, in that order.
 */
package com.obtatec.quarivan;

import com.obtatec.quarivan.data.DataController;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.framework.audio.AudioManagerHelper;
import com.obtatec.framework.component.AppConstants;
import com.weather.source.DateUtils;

final class PreloadThread extends Thread {
    @Override
    public void run() {
        // Runs this warm-up at background thread priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        ClassLoader loader = this.getClass().getClassLoader();
        try {
            // A missing class is ignored silently, and the steps after it still run.
            loader.loadClass("com.obtatec.quarivan.framework.settings.DefaultSetings");
        } catch (ClassNotFoundException e) {
        }
        StatTracker.init(AppConstants.appContext);
        try {
            loader.loadClass("com.obtatec.framework.concurrent.MultipleExecutor");
        } catch (ClassNotFoundException e) {
        }
        DateUtils.getTimeZone();
        CityDatabase.getInstance();
        AudioManagerHelper.getInstance();
        DataController.getInstance();
        
    }
}
