/*
 * Holds nine final int constants, one per named entry, with no state or methods.
 */
package com.obtatec.quarivan.framework.resources;

public final class XmlResources {

	/**
	 * The values rise by one in declaration order, and each is distinct.
	 */
	public static final int citysofweather = 2131427328;
	public static final int config = 2131427329;
	public static final int config_version = 2131427330;
	public static final int oversea_city = 2131427331;
	public static final int setting_default_values = 2131427332;
	public static final int theme_config = 2131427333;
	public static final int weather_advise = 2131427334;
	public static final int weather_advise_detail = 2131427335;
	public static final int weather_shop = 2131427336;
}
