/*
 * The application's context and package name as interface constants, fixed when the interface is
 * first initialized. It extends AppConstants, which chooses them; the other names are the ones its
 * callers read.
 */
package com.obtatec.framework.component;

import android.content.Context;

public interface AppComponents extends AppConstants {
    Context CONTEXT = appContext;
    Context context = appContext;
    Context APP_CONTEXT = appContext;
    Context sAppContext = appContext;
    Context applicationContext = appContext;
    Context applicationComponent = appContext;
    Context application = appContext;
    String PACKAGE_NAME = packageName;
}
