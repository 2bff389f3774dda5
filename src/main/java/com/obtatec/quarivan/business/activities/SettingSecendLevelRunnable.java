/*
 * Runnable that calls adjustTopMargin on SettingSecendLevelActivity so that loading can be queued and
 * run later.
 */
package com.obtatec.quarivan.business.activities;

class SettingSecendLevelRunnable implements Runnable{
	final SettingSecendLevelActivity activity;
	
	SettingSecendLevelRunnable(SettingSecendLevelActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.adjustTopMargin();
	}
}
