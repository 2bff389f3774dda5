/*
 * Abstract push client with empty setAlias and reset hooks, plus fixed push-id and upgrade-version
 * values.
 */
package com.obtatec.push;

abstract class BasePushClient implements PushAgent {

	static final String PACKAGE_EXTRA = "packagename";

	void setAlias(String alias){
	}


	@Override
	public String getPushId() {
		return "2.2.0.y";
	}

	void reset() { }

	@Override
	public int getUpgradeVersion() {
		return 20200025;
	}

}
