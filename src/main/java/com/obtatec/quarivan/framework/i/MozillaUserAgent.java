/*
 * Supplies a browser-style user-agent string. It is built once, when the class initializes, from
 * OS version, language, country, brand, model and the encoded device id. Every instance of every
 * subclass returns that same string.
 */
package com.obtatec.quarivan.framework.i;

import com.obtatec.framework.DeviceInfo;
import com.obtatec.framework.device.DeviceIdEncoder;

public abstract class MozillaUserAgent extends UserAgentBase {

    private static final String userAgent =
            "Mozilla/5.0 (Linux; U; Android " + DeviceInfo.getOsVersion() + "; "
                    + DeviceInfo.getLanguage2() + "-" + DeviceInfo.getCountry2() + ";"
                    + DeviceInfo.getBrand() + "-" + DeviceInfo.getModel()
                    + "/null Build/IMM76D) AppleWebKit534.30(KHTML,like Gecko)"
                    + "Version/4.0 Mobile Safari/534.30 Id/"
                    + DeviceIdEncoder.encode(DeviceInfo.getDeviceId()) + " RV/null";

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
