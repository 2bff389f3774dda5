/*
 * Lazy holder: the JVM builds INSTANCE once, on the first getInstance call.
 */
package com.obtatec.quarivan.framework.appupgrade;

final class UpgradeManagerHolder {

	static final UpgradeManager INSTANCE = new UpgradeManager();

	private UpgradeManagerHolder() {

	}
}
