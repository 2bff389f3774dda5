/*
 * Compile-time build settings. The chosen environment selects one of four server base addresses,
 * and debug mode is on only for the two development environments. With versionParts {1, 2, 0, 0},
 * versionCode is 1*10000000 + 2*10000 + 0*100 + 0 = 10020000.
 */
package com.torrobex.sdk.config;

public final class DebugConfig {
	public static final int environment = Environment.PROD_CHINA;
	public static final int[] versionParts = { 1, 2, 0, 0 };

	private static String[] serverUrls = {
		"http://metadata-dev-global.example/cdn/sdk",
		"http://cdn-global.example/cdn/sdk",
		"http://metadata-dev-cn.example/cdn/sdk",
		"http://cdn-cn.example/cdn/sdk",
		};

	public static final String sdkName = "I2WAPI";
	// Packs major, minor, patch and build into one number
	public static final int versionCode = versionParts[0] * 10000000 +
									 versionParts[1] * 10000 +
                                     versionParts[2] * 100 +
                                     versionParts[3];
	/**
	 * True only for DEV_GLOBAL or DEV_CHINA; debugMode simply copies this value.
	 */
	public static final boolean isTestEnvironment = environment == Environment.DEV_GLOBAL
			|| environment == Environment.DEV_CHINA;
	public static final boolean debugMode = isTestEnvironment;
	/**
	 * environment is used as a 1-based index, so it must lie between 1 and 4; any other value
	 * makes class initialisation throw ArrayIndexOutOfBoundsException.
	 */
	public static final String serverUrl = String.format("%s",
			serverUrls[environment - 1]);
}
