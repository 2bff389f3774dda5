/*
 * Computes the user-agent string once, when the class is initialized, and getUAString returns that
 * cached value to every caller.
 */
package com.obtatec.quarivan.framework.vendor;

import com.obtatec.framework.PhoneDevice;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.support.UserAgentHelper;

/**
 * 优先通过系统接口获取UA,失败时在客户端拼装
 */
public class SystemUserAgent extends VendorBase {

	private static final String USER_AGENT;
	private static final String TAG = "Acme";

	static {
		String ua = null;
		// Any exception from the helper switches to a locally assembled string; unlike
		// DefaultUserAgent, this fallback appends the device id as returned, not passed through
		// DeviceIdEncoder.
		try {
			ua = UserAgentHelper.getUAString(PhoneDevice.getDeviceId());
		} catch (Exception e) {
			ua = "Mozilla/5.0 (Linux; U; Android " + PhoneDevice.getOsVersion() + "; " 
					+ PhoneDevice.getLanguage() + "-" + PhoneDevice.getCountry()+";" 
					+ PhoneDevice.getBrand() + "-" +PhoneDevice.getModel()
					+ "/null Build/IMM76D) AppleWebKit534.30(KHTML,like Gecko)Version/4.0 Mobile Safari/534.30 Id/"
					+ PhoneDevice.getDeviceId() + " RV/null";
		}

		USER_AGENT = ua;
		Logger.V(TAG, "ua is " + USER_AGENT);
	}

	@Override
	public String getUAString() {
		return USER_AGENT;
	}
}
