/*
 * Holds build-number constants and a static application Context used by the lock-screen classes.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.Context;

import com.obtatec.framework.component.AppComponents;

public class AppContext {
	public static final int BUILD_20140619 = 20140619;
	public static final int BUILD_20140618 = 20140618;
	public static final int BUILD_20140620 = 20140620;
	public static final int BUILD_20140811 = 20140811;
	/**
	 * Copied once from AppComponents.CONTEXT when this class is initialised, so later changes to
	 * that field are not seen here.
	 */
	public static final  Context mAppContext = AppComponents.CONTEXT;

}
