/*
 * Holds fixed ad settings: two placement IDs, each formed by appending its own suffix to a shared
 * app prefix, and an on/off flag.
 */
package com.obtatec.quarivan.business.liebao;

public final class AdConfig {
	public static final String AD_APP_PREFIX = "YOUR_APP_ID";
	public static final String AD_PLACEMENT_ID_1 = AD_APP_PREFIX + "110";
	public static final String AD_PLACEMENT_ID_2 = AD_APP_PREFIX + "111";
	public static final boolean AD_ENABLED = true;

}
