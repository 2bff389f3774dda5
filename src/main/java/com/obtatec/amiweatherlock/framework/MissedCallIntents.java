/*
 * Holds one intent action string constant; the private constructor blocks instantiation.
 */
package com.obtatec.amiweatherlock.framework;

public class MissedCallIntents {
	public static final String MISSED_CALL_INTENT = "com.android.phone.NotificationMgr.MissedCall_intent";

	private MissedCallIntents() {
	}
}
