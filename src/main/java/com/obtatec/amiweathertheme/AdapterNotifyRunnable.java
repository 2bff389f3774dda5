/*
 * Runnable that notifies the adapter of the callback owner's activity that its data changed.
 */
package com.obtatec.amiweathertheme;

class AdapterNotifyRunnable implements Runnable {

	final ThemeDownloadCallback owner;

	AdapterNotifyRunnable(ThemeDownloadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.adapter.notifyDataSetChanged();
	}
}
