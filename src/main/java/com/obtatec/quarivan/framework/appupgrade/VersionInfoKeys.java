/*
 * Key strings for the upgrade JSON. Constant names and keys differ in places, e.g.
 * KEY_PACKAGE_NAME is "productName" and KEY_DISPLAY_VERSION is "displayVersion".
 */
package com.obtatec.quarivan.framework.appupgrade;

final class VersionInfoKeys {

	public static final String KEY_PACKAGE_NAME = "productName";
	public static final String KEY_DISPLAY_VERSION = "displayVersion";
	public static final String KEY_RELEASE_NOTE = "releaseNote";
	public static final String KEY_FILE_NAME = "fileName";
	public static final String KEY_MODEL_NAME = "modelName";
	public static final String KEY_MD5 = "md5";
	public static final String KEY_PATH = "path";
	public static final String KEY_SIZE = "size";
	public static final String KEY_PATCH = "patch";
	public static final String KEY_MODELS = "models";
	public static final String KEY_VERSION = "version";
}
