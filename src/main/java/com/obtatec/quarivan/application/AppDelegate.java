/*
 * Lifecycle contract through which RootApplication hands its context, its application and its
 * callbacks to one implementation chosen per process; getContext and getApplication return what
 * the attach calls stored.
 */
package com.obtatec.quarivan.application;

import android.content.Context;
import android.content.res.Configuration;

import com.obtatec.framework.component.BaseApplication;

public interface AppDelegate {
    
    public void onAppCreate(BaseApplication app);
    public void attachContext(Context base);
    public void attachApplication(BaseApplication app);
    public void onConfigurationChanged(Configuration newConfig);
    public void onTerminate();
    public Context getContext();
    public BaseApplication getApplication();
    
}
