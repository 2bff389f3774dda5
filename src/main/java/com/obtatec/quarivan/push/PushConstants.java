/*
 * Preference key, "no id yet" sentinel and intent actions used by push registration.
 */
package com.obtatec.quarivan.push;

public class PushConstants {
	public static final String KEY_RID = "push_rid";
	public static final String RID_NONE = "-1";

	public static final String ACTION_REGISTER = "com.obtatec.cloud.intent.REGISTER";
	public static final String ACTION_UNREGISTER = "com.obtatec.cloud.intent.UNREGISTER";
	public static final String ACTION_RECEIVE = "com.obtatec.cloud.intent.RECEIVE";
}
