/*
 * Base delegate that keeps the context and application given by RootApplication and returns them
 * from the getters. Its other callbacks do nothing, so subclasses override only what they need. A
 * subclass that overrides an attach method without calling super leaves the matching getter
 * returning null.
 */
package com.obtatec.quarivan.application;

import android.content.Context;
import android.content.res.Configuration;

import com.obtatec.framework.component.BaseApplication;

class BaseAppDelegate implements AppDelegate {

    private BaseApplication application;
    private Context mContext;
    
    @Override
    public void onAppCreate(BaseApplication app) {}

    @Override
    public void attachContext(Context base) {
        mContext = base;
    }

    @Override
    public void attachApplication(BaseApplication app) {
        application = app;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onTerminate() {}

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public BaseApplication getApplication() {
        return application;
    }

}
