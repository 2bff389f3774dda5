package com.taobao.munion.common;

import android.content.Context;

/**
 * munion的全局配置：应用的Context（MunionBootstrap初始化时设置）、所连的服务环境，以及待同步的收藏数据。
 */
public class MunionConfigManager {
	public enum AppEnvironment {
		PRODUCT, TEST
	}

	private static final MunionConfigManager INSTANCE = new MunionConfigManager();
	private Context context;
	private AppEnvironment appEnvironment = AppEnvironment.PRODUCT;
	private String syncData;

	public static MunionConfigManager getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}

	public AppEnvironment getAppEnvironment() {
		return appEnvironment;
	}

	public void setSyncData(String syncData) {
		this.syncData = syncData;
	}
}
