/*
 * Per-target record that ShareAppClickListener matches by appName and uses to build the share
 * intent.
 */
package com.obtatec.quarivan.business.share;

import android.content.Intent;

class ShareAppInfo {
	String appName;// 应用与程序名
	String packageName;// 应用与包名
	String activityName; // 对应的应用包含的activity的名字
	Intent intent;
	String statName;
	int sortOrder;
	/**
	 * Passed to the launched activity as the type extra.
	 */
	boolean category;
	boolean useComponent;// 是否用组件名来启动应用，而不用包名
}
