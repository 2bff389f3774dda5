/*
 * Warms up shared objects and classes on a background thread: AppDataHolder, StatTracker, the time
 * zone from DataUtils.getGmt8TimeZone, the city database, the audio helper and the city data
 * controller, plus classes loaded by name. It is started through AppInitializer from
 * WeatherApplication.attachApplication, so it runs alongside the rest of start-up.
 */
package com.obtatec.quarivan.application;

import com.quarivan.library.data.DataUtils;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.framework.citydb.CityDatabase;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.framework.audio.AudioManagerHelper;
import com.obtatec.framework.component.AppComponents;

final class AppInitThread extends Thread {

    @Override
    public void run() {
        // Runs at background priority, so this warm-up yields to the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        
        AppDataHolder.getInstance();
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            // loadClass only loads the class without running its static initializer; a missing
            // class is ignored.
            classLoader.loadClass("com.obtatec.quarivan.framework.settings.DefaultSetings");
        } catch (ClassNotFoundException e) {
            // Just ignored.
        }
    	try {
			// Class.forName, unlike loadClass, also initializes the class; any exception is
			// dropped.
			Class.forName("com.obtatec.quarivan.g.a");
		} catch (Exception e) {
			// ignore
		}
        StatTracker.init(AppComponents.appContext);
        
        try {
            classLoader.loadClass("com.obtatec.framework.concurrent.MultipleExecutor");
        } catch (ClassNotFoundException e) {
            // Just ignored.
        }
        //先提前初始化下TimeZone
        DataUtils.getGmt8TimeZone();
        CityDatabase.getInstance();
        // 初始化播放器单例
        AudioManagerHelper.getInstance();
        CityDataController.getInstance();
    }
}
