/*
 * Holds the process-wide Android Context and debug flag for the download library in a lazily
 * created singleton. init must run with a non-null context before DownloadManager is first used,
 * because its constructor reads the context from here.
 */
package com.download.env;

import android.content.Context;

import com.download.inter.DownloadManager;

public class DownLoadApplication {
	
	private static DownLoadApplication mInstance;
	private Context mContext;
	private boolean mIsDebug;
	
	public static DownLoadApplication getInstance() {
		if (mInstance == null) {
			synchronized (DownLoadApplication.class) {
				if (mInstance == null) {
					mInstance = new DownLoadApplication();
				}
			}
		}

		return mInstance;
	}
	
	public boolean IsDebug() {
		return mIsDebug;
	}
	
	public Context getContext() {
		return mContext;
	}
	
	public void init(Context context, boolean isDebug) {
		if (context == null) {
			throw new IllegalAccessError("DownLoad jar init method's context is null, please check.......");
		}

		mContext = context;
		mIsDebug = isDebug;
		
		DownloadManager.getInstance();
	}

}
