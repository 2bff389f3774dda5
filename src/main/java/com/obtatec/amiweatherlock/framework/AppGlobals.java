/*
 * Static holder for constants and the application context. appContext starts as the program's
 * application context (AppComponents.CONTEXT); LockApplication.onCreate assigns it too.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.Context;

import com.obtatec.framework.component.AppComponents;

/**
 * Provides objects and constants used throughout this app.
 */
public class AppGlobals {
  public static final int BUILD_STAMP_1 = 20140620;
  public static final int BUILD_STAMP_2 = 20140619;
  public static final int BUILD_STAMP_3 = 20140618;
  public static final int BUILD_STAMP_4 = 20140811;

  public static Context appContext = AppComponents.CONTEXT;
}
