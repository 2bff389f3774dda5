/*
 * Handler that calls the owner's rotateIcon when a message with what equal to 1 arrives; every
 * other message code is ignored.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {
	final MenuIconRotator owner;
	ActivityHandler(MenuIconRotator owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 1) {
			owner.rotateIcon();
		}
	}
}
