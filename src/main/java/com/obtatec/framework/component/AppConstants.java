/*
 * Interface constants fixed once, when the interface is first initialized: the application
 * instance, an application context chosen by build flag, and the package name read from that
 * context.
 */
package com.obtatec.framework.component;

import android.content.Context;

import com.obtatec.quarivan.AppContextHolder;
import com.obtatec.quarivan.framework.BuildFlags;

public interface AppConstants {
	
	public static final Context baseContext = BaseApplication.instance;

	/**
	 * On the flag's true branch it takes the instance's application context, falling back to
	 * AppContextHolder.context when the instance or its context is null; otherwise it uses
	 * baseContext.
	 */
	public static final Context appContext = BuildFlags.isGionee() ? (BaseApplication.instance != null ? (BaseApplication.instance
			.getApplicationContext() != null ? BaseApplication.instance
			.getApplicationContext() : AppContextHolder.context) :AppContextHolder.context): baseContext ;
    
	public static final String packageName = appContext.getPackageName();
}
