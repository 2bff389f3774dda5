package com.download.env;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.download.db.DbTaskQueue;
import com.download.inter.DownloadManager;

/**
 * 应用安装广播：下载过的包装好后记为已安装（状态 3），并通知下载方
 */
public class AppChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
			String pkgname = intent.getData().getSchemeSpecificPart();
			DbTaskQueue.getInstance().executeOperation(11, pkgname, (short) 3, 2);
			DownloadManager.getInstance().notifyInstalled(pkgname);
		}
	}
}
