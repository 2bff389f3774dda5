/*
 * Fixed switches for widget and app features; each method returns a constant, so toggling a
 * feature means editing its return value.
 */
package com.obtatec.quarivan.framework;

public final class FeatureFlags {
	
	/**
	 * Checked first by WidgetManager.refreshWidgetsAsync; true would drop every widget refresh.
	 */
	public static boolean isWidgetRefreshDisabled() {
		return false;
	}
	
	/**
	 * 支持名为{@link AnimationWidget}的桌面widget。
	 */
	public static boolean isAnimationWidgetEnabled() {
		return true;
	}
	
	public static boolean isTaskManagerEnabled() {
		return false;
	}
	
	public static boolean isCompetitorHidingEnabled() {
		return false;
	}
	
	public static boolean isTestMode() {
		return false;
	}
	
	public static boolean isPrivilegedUserCheckEnabled() {
		return false;
	}

	public static boolean isStandaloneVersion() {
		return true;
	}

	public static boolean useSystemVideo() {
		return false;
	}

	public static boolean isThemeMode() {
		return false;
	}

	/**
	 * The partner build answers under the partner's package name, like AppConfig.isAutoRefreshDisabled.
	 */
	public static boolean isPartnerBuild() {
		return AppConfig.isAutoRefreshDisabled();
	}
}
