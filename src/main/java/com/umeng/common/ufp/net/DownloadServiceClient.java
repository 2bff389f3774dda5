package com.umeng.common.ufp.net;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.newxp.c.AdConstants;

/**
 * 下载推广的安装包或文件：交给系统的下载服务，下载到公共下载目录，通知栏显示进度与完成。
 */
public class DownloadServiceClient {
	private final Context context;
	private final String title;
	private final String url;

	/**
	 * @param module 发起下载的模块（如"xp"）
	 * @param title 通知栏上的标题，空时用文件名
	 * @param listener 下载结束的监听（可为null）
	 */
	public DownloadServiceClient(Context context, String module, String title, String url, Object listener) {
		this.context = context;
		this.title = title;
		this.url = url;
	}

	public long startDownloadService() {
		Uri uri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setTitle(TextUtils.isEmpty(title) ? uri.getLastPathSegment() : title);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS,
				TextUtils.isEmpty(uri.getLastPathSegment()) ? AdConstants.PACKAGE_NAME : uri.getLastPathSegment());
		return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
