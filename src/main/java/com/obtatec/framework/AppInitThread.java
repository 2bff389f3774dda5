package com.obtatec.framework;

import android.content.Context;

/**
 * Application初始化线程.
 * 
 */
class AppInitThread extends Thread {

	final AppStarter starter;
	final Context appContext;

	AppInitThread(AppStarter starter, Context appContext) {
		super();
		this.starter = starter;
		this.appContext = appContext;
	}

	@Override
	public void run() {
		// The flag is cleared only after start() returns normally; if start() throws,
		// AppStarter.starting stays true.
		starter.start(appContext);
		
		// After done the start process, we need mark it by false to indect
		// start process done.
		AppStarter.starting = false;
	}
}
