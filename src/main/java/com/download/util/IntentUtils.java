package com.download.util;

import android.content.Intent;

import com.download.env.DownLoadApplication;

public final class IntentUtils {

	/** 已安装应用的启动 Intent；没有可启动的界面时为 null */
	public static Intent getLaunchIntent(String pkgname) {
		return DownLoadApplication.getInstance().getContext().getPackageManager()
				.getLaunchIntentForPackage(pkgname);
	}
}
