/*
 * JSON field names read by UpgradeChecker. The top-level version fields are optional, while models
 * and each entry's six keys are required; a missing one makes parseUpgradeInfo return null.
 */
package com.obtatec.quarivan.framework.upgrade;

final class UpgradeJsonKeys {
	public static final String PRODUCT_NAME = "productName";
	public static final String VERSION = "version";
	public static final String DISPLAY_VERSION = "displayVersion";
	public static final String RELEASE_NOTE = "releaseNote";
	public static final String FILE_NAME = "fileName";
	public static final String MODEL_NAME = "modelName";
	public static final String MD5 = "md5";
	public static final String PATH = "path";
	public static final String SIZE = "size";
	public static final String PATCH = "patch";
	public static final String MODELS = "models";
}
