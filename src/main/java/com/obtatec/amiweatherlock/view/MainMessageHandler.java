/*
 * Turns the what-codes posted to it into updates on a LockMainView. The updates run on the thread
 * whose looper was current when the handler was built, and unknown codes are ignored.
 */
package com.obtatec.amiweatherlock.view;

import android.os.Handler;
import android.os.Message;

import com.obtatec.amiweatherlock.framework.LockLog;

class MainMessageHandler extends Handler {
	final LockMainView activity;

	MainMessageHandler(LockMainView activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		boolean show;

		switch (msg.what) {
		case 20140618: // weather and clock
			activity.showCondition();
			activity.showTime();
			break;
		case 20140619: // clock only
			activity.showTime();
			break;
		case 20140620: // weather only
			activity.showCondition();
			break;
		case 20140811: // visibility change, obj carries 1 to show
			// obj must be a non-null Integer; any value other than 1 hides the view.
			show = (Integer) msg.obj == 1;
			LockLog.logWithTag("Lock_MainActivity", "mHandler  "+show);
			activity.onVisibilityChanged(show);
			break;
		}
	}
}
