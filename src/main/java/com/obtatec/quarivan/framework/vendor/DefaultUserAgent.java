/*
 * Builds a user-agent string from PhoneDevice facts once, at class initialization, so every
 * subclass instance returns the same string.
 */
package com.obtatec.quarivan.framework.vendor;

import com.obtatec.framework.PhoneDevice;
import com.obtatec.framework.support.DeviceIdEncoder;

/**
 * 客户端拼装UA
 */
public abstract  class DefaultUserAgent extends VendorBase {
    
    /**
     * The device id goes through DeviceIdEncoder before it is appended after Id/; OS version,
     * locale, brand and model are inserted exactly as returned.
     */
    private static final String USER_AGENT = "Mozilla/5.0 (Linux; U; Android "
            + PhoneDevice.getOsVersion() + "; " + PhoneDevice.getLanguage()
            + "-" + PhoneDevice.getCountry() + ";" + PhoneDevice.getBrand()
            + "-" + PhoneDevice.getModel()
            + "/null Build/IMM76D) AppleWebKit534.30(KHTML,like Gecko)Version/4.0 Mobile Safari/534.30 Id/"
            + DeviceIdEncoder.get(PhoneDevice.getDeviceId())
            + " RV/null";
    
    @Override
    public String getUAString() {
        return USER_AGENT;
    }
    
}
