/*
 * A Handler that can be switched off: after deactivate, sends return false and messages already
 * queued are dropped at dispatch. Unless the static strictMode, shared by all instances, is set,
 * exceptions from handling are printed instead of propagated. Each dispatched message has its
 * fields cleared afterwards.
 */
package com.taobao.munion.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler extends Handler {
	static boolean strictMode = false;
	
	public static void setStrictMode(boolean mode) {
		strictMode = mode;
	}
	
	public SafeHandler() {
		super();
	}
	
	public SafeHandler(Callback callback) {
		super(callback);
	}
	
	public SafeHandler(Looper looper) {
		super(looper);
	}
	
	public SafeHandler(Looper looper, Callback callback) {
		super(looper, callback);
	}
	
	private boolean active = true;
	
	public void deactivate() {
		active = false;
	}
	
	@Override
	public void dispatchMessage(Message message) {
		if (active) {
			if (strictMode) {
				super.dispatchMessage(message);
			} else {
				try {
					super.dispatchMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			recycleMessage(message);
		}
	}
	
	public void recycleMessage(Message message) {
		// Clears payload and target so the message keeps no references after handling.
		message.what = 0;
		message.arg1 = 0;
		message.arg2 = 0;
		message.obj = null;
		message.replyTo = null;
		message.setTarget(null);
	}
	
	@Override
	public boolean sendMessageAtTime(Message message, long uptimeMillis) {
		if(!active) {
			return false;
		}
		return super.sendMessageAtTime(message, uptimeMillis);
	}
	
}
