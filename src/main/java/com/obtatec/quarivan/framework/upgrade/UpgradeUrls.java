/*
 * Builds the upgrade-check URL from the package name, the app version code and name, and the
 * device id, choosing the query by BuildFlags.isVendorDevice. Both URLs are built once in the
 * static initializer, so the query is fixed for the life of the process. getCheckUrl checks for
 * the test directory on every call and returns the test URL only when WeatherUtils reports that
 * directory exists.
 */
package com.obtatec.quarivan.framework.upgrade;

import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.framework.DeviceInfo;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.device.PackageUtils;

final class UpgradeUrls {
    private final static String defaultQuery = "product=" + AppConstants.packageName +
    		 "&version=" + PackageUtils.getAppVersionCode() + 
    		 "&displayVersion=" + PackageUtils.getAppVersionName() +
    		 "&imei=" + DeviceInfo.getDeviceId() + 
    		 "&patch=false&test=false";
    
    private final static String testQuery = "product=" + AppConstants.packageName +
   		 "&version=" + PackageUtils.getAppVersionCode() + 
   		 "&displayVersion=" + PackageUtils.getAppVersionName() +
   		 "&imei=" + DeviceInfo.getDeviceId() + 
   		 "&patch=false&test=false";
    
    private static String query;
    
	private final static String testUrl;
	private final static String releaseUrl;
    
    static {
    	if (BuildFlags.isVendorDevice()) {
			query = testQuery;
		} else {
			query = defaultQuery;
		}
    	testUrl = "https://test1.upgrade.example/synth/open/checkUpgrade.do?" + query;
    	releaseUrl = "https://update.upgrade.example/synth/open/checkUpgrade.do?" + query;
    }
    
	public static String getCheckUrl() {
		if (WeatherUtils.isWeatherTestDirExists()) {
			return testUrl;
		}
		return releaseUrl;
	}
}
