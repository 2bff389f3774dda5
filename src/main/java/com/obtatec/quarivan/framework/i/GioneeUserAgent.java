/*
 * Computes its user agent once, in the static initializer, and returns that same value from every
 * instance.
 */
package com.obtatec.quarivan.framework.i;

import com.obtatec.framework.DeviceInfo;
import com.obtatec.framework.util.UserAgentHelper;
import com.obtatec.framework.log.Logger;

public class GioneeUserAgent extends UserAgentBase {

    private static final String logTag2 = "Gionee";

    private static final String userAgent;
    static {
        String value = null;
        // Normally the agent is just the hashed device id. An exception thrown inside the try
        // makes it fall back to a full Mozilla-style string that holds the device id as read.
        try {
            value = UserAgentHelper.hash(DeviceInfo.getDeviceId());
        } catch (Exception e) {
            value =
                    "Mozilla/5.0 (Linux; U; Android " + DeviceInfo.getOsVersion() + "; "
                            + DeviceInfo.getLanguage2() + "-" + DeviceInfo.getCountry2() + ";"
                            + DeviceInfo.getBrand() + "-" + DeviceInfo.getModel()
                            + "/null Build/IMM76D) AppleWebKit534.30(KHTML,like Gecko)"
                            + "Version/4.0 Mobile Safari/534.30 Id/" + DeviceInfo.getDeviceId()
                            + " RV/null";
        }
        // Assigned once after the try, so the final field gets exactly one value on either path.
        userAgent = value;
        // Logged once, when the class initializes.
        Logger.verbose(logTag2, "ua is " + userAgent);
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

}
