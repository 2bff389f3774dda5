/*
 * Logs each missed-call callback and passes the count to the activity's updateMissedCalls.
 */
package com.obtatec.amiweatherlock.view;

import com.obtatec.amiweatherlock.framework.LockLog;
import com.obtatec.amiweatherlock.lockscreen.MissedCallCountListener;

class MissedCallListener implements MissedCallCountListener {
	final LockMainView activity;
	
	MissedCallListener(LockMainView activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMissedCall(int count) {
		LockLog.logWithTag("Lock_MainActivity", "onCallMissCall !!!!!!!" +count) ;
		activity.setBadgeOne(count) ;
	}

}
