/*
 * Warms up shared singletons and classes off the main thread. It builds AppRuntime and loads
 * several classes by name, ignoring any that are absent. It then starts statistics with the
 * framework context and touches the time zone, city database, audio helper and city data manager
 * in that order.
 */
package com.obtatec.quarivan.application;

import com.quarivan.library.data.DataUtils;
import com.obtatec.quarivan.framework.city.CityDatabase;
import com.obtatec.quarivan.preferences.CityDataManager;
import com.obtatec.quarivan.statistics.StatsFacade;
import com.obtatec.framework.audio.AudioManagerHelper;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.log.Logger;

/**
 * Runs various initialization codes outside UI thread.
 * 
 */
final class HardInitThread extends Thread {

    @Override
    public void run() {
        // Sets this thread to Android's background priority so that it yields to the UI
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // call AppRuntime.getInstance() in background thread to make sure static
        // field in AppRuntimeHolder is initialized.
        AppRuntime.getInstance();
        // loadClass only loads these classes without running their static initializers, unlike the
        // one-argument Class.forName below.
        ClassLoader loader = getClass().getClassLoader();
        try {
            loader.loadClass("com.obtatec.quarivan.framework.settings.DefaultSetings");
        } catch (ClassNotFoundException ex) {
            // ignore
        }
        try {
            String path = com.obtatec.quarivan.video.e.rootPath;
            Logger.V("HardInitThread", "path = " + path);
            Class.forName("com.obtatec.quarivan.video.e");
        } catch (Exception e) {
            // ignore
        }
        StatsFacade.init(AppContextHolder.applicationContext);
        try {
            loader.loadClass("com.obtatec.framework.concurrent.MultipleExecutor");
        } catch (ClassNotFoundException ex) {
            // ignore;
        }
        DataUtils.getTimeZone();
        CityDatabase.getInstance();
        AudioManagerHelper.getInstance();
        CityDataManager.init();
    }

}
