/*
 * Receives download-progress broadcasts, reads progress, app id, package name and status from the
 * intent extras and passes them to each ProgressListener in the shared static list; pause and
 * resume actions are ignored.
 */
package com.download.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.download.logic.basic.AppDownloadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 接收下载进度的广播接收器
 */
public class DownloadAppReceiver extends BroadcastReceiver {
	private static final String TAG = DownloadAppReceiver.class.getSimpleName();

	/**
	 * Static, so every receiver instance notifies the same listeners; the synchronized wrapper
	 * guards single add and remove calls.
	 */
	private static List receivers = Collections.synchronizedList(new ArrayList());

	// 通知所有监听者下载进度
	private void notifyListeners(int progress, String pkname, int id, int status) {
		for (ProgressListener receiver : (List<ProgressListener>) receivers) {
			receiver.onProgress(progress, pkname, id, status);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 暂停和继续的广播不处理
		if (TextUtils.equals(intent.getAction(), AppDownloadManager.PAUSE_KEY) || "download_resume".equals(intent.getAction())) {
			return;
		}

		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			int progress = bundle.getInt("progress");
			// A missing id gives -1 and a missing package name gives null, so listeners must
			// accept both; missing progress or status read as 0 through getInt.
			int id = bundle.containsKey("id") ? bundle.getInt("id") : -1;
			String pkname = bundle.containsKey("pkname") ? bundle.getString("pkname") : null;
			int download_status = bundle.getInt("download_status");
			notifyListeners(progress, pkname, id, download_status);
			Log.d("bei", "广播接收进度:" + progress);
		}

	}
}
