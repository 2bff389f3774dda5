/*
 * Shows a short toast for a string resource on the owner's activity. It then asks the activity's
 * adapter to refresh its rows.
 */
package com.obtatec.amiweathertheme;

import android.widget.Toast;

class ToastTask implements Runnable {

	final ThemeDownloadCallback owner;
	final int messageRes;

	/**
	 * messageRes must be a string resource id, because run resolves it through
	 * getResources().getString.
	 */
	ToastTask(ThemeDownloadCallback owner, int messageRes) {
		this.owner = owner;
		this.messageRes = messageRes;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(owner.activity, owner.activity.getResources()
				.getString(messageRes), Toast.LENGTH_SHORT);
		toast.show();
		owner.activity.adapter.notifyDataSetChanged();
	}
}
