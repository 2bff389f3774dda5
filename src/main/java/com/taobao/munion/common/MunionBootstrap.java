package com.taobao.munion.common;

import android.app.Application;

/**
 * 墙界面启动前对munion的初始化。
 */
public class MunionBootstrap {
	public static boolean isInitialized() {
		return MunionConfigManager.getInstance().getContext() != null;
	}

	public static void init2(Application application) {
		MunionConfigManager.getInstance().init(application);
	}
}
