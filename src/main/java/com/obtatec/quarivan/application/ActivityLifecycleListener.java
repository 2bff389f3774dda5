/*
 * Keeps two activities, matched by local class name, in ActivityStack for as long as they live,
 * and keeps WeatherApplication.activityResumed in step with the foreground: any resume sets it and
 * any pause clears it. The remaining callbacks do nothing.
 */
package com.obtatec.quarivan.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obtatec.framework.component.ActivityStack;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    final WeatherApplication weatherApp;

    ActivityLifecycleListener(final WeatherApplication app) {
        weatherApp = app;
    }
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String className = activity.getLocalClassName();
        // Any other class name is ignored, so this listener adds only these two to ActivityStack;
        // onActivityDestroyed removes them with the same test.
        if ("com.umeng.fb.ContactActivity".equals(className) || "com.umeng.fb.ConversationActivity".equals(className)) {
            ActivityStack.getInstance().addActivity(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String className = activity.getLocalClassName();
        if ("com.umeng.fb.ContactActivity".equals(className) || "com.umeng.fb.ConversationActivity".equals(className)) {
            ActivityStack.getInstance().removeActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The platform pauses the leaving activity before the next one resumes, so during a switch
        // the flag is false only briefly, and it stays false once no activity is resumed.
        WeatherApplication.activityResumed = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        WeatherApplication.activityResumed = true;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

}
