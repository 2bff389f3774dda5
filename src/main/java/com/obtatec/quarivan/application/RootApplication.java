/*
 * Serves as the application class for every process. attachBaseContext sets the log mode, picks a
 * delegate from the current process name and hands it the application and a context; onCreate,
 * onConfigurationChanged and onTerminate are then forwarded to that delegate. The delegate exists
 * before any forwarded callback because the platform calls attachBaseContext before onCreate.
 */
package com.obtatec.quarivan.application;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemProperties;

import com.baidu.frontia.FrontiaApplication;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.component.BaseApplication;
import com.obtatec.framework.util.ProcessUtils;

/**
 * 所有进程的入口
 */
public class RootApplication extends BaseApplication {
	private static final boolean DEBUG = true;
    private static final String TAG = "RootApplication";

    private static final String LIEBAO_SERVICE_SUFFIX = ":liebaoservice";
    private static final String BDSERVICE_SUFFIX = ":bdservice_v1";
    private static final String DOWNLOADING_SERVICE_SUFFIX = ":DownloadingService";
    private static final String LOCKSCREEN_PROCESS = "com.obtatec.quarivan.lockscreen";
       
    private AppDelegate delegate;

    // 根据当前进程名选择对应的代理
	private void initDelegate(Context context) {
    	// The main process matches the package name exactly, while the others match by substring
    	// in this order, so the lock-screen name is tested before the service suffixes. Both
    	// service suffixes and any unknown process get DefaultAppDelegate.
    	int pid = android.os.Process.myPid();
    	String procName = ProcessUtils.getProcessName(context, pid);
        
    	if (procName.equals(AppComponents.PACKAGE_NAME)) {
            delegate = new WeatherApplication();
        } else if (procName.contains(LOCKSCREEN_PROCESS)) {
    	    delegate = new LockScreenAppDelegate();
    	} else if (procName.contains(BDSERVICE_SUFFIX) || procName.contains(DOWNLOADING_SERVICE_SUFFIX)) {
    	    delegate = new DefaultAppDelegate();
    	} else if (procName.contains(LIEBAO_SERVICE_SUFFIX)) {
    	    delegate = new LiebaoAppDelegate();
    	} else {
            delegate = new DefaultAppDelegate();
    	}
    }
    
    private static final String LOG_KEY = "log.tag.weather.logkey";
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //Log级别的加载
        setLogMode(!SystemProperties.getBoolean(LOG_KEY, false) ? 1 : 0);
        
        initDelegate(base);
        delegate.attachApplication(this);
        // The context passed on is AppComponents.appContext, not base.
        delegate.attachContext(AppComponents.appContext);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onAppCreate(this);
        // Only DefaultAppDelegate and its subclasses pass, so the main, lock-screen and
        // :liebaoservice processes skip Frontia. It is set up in the remaining processes when
        // AppConfig.isAnimationWidgetEnabled() is true.
        if(delegate instanceof DefaultAppDelegate && AppConfig.isAnimationWidgetEnabled()){
            FrontiaApplication.initFrontiaApplication(AppComponents.appContext);
        }
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate();
    }
    
    public AppDelegate getAppState() {
        return delegate;
    }
    
    
}
