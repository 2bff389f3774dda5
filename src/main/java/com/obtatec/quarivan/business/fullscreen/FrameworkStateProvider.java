/*
 * Answers ForegroundAppProvider queries by delegating to PackageUtils; support and usage data are
 * always reported as present, and opening usage access settings does nothing.
 */
package com.obtatec.quarivan.business.fullscreen;

import com.obtatec.framework.util.PackageUtils;

class FrameworkStateProvider implements ForegroundAppProvider {

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public boolean isCurrentAppWhitelisted() {
		return PackageUtils.isAppInForeground();
	}

	@Override
	public boolean hasUsageData() {
		return true;
	}

	@Override
	public void openUsageAccessSettings() {
		
	}

	@Override
	public String getForegroundPackage() {
		return PackageUtils.getForegroundProcessName();
	}

	
	
}
