/*
 * Builds one browser-style user agent string when the class loads, from PhoneDevice's Android
 * version, language, country, brand, model and an IdEncoder-encoded device id. Every subclass
 * instance returns that same string.
 */
package com.obtatec.quarivan.framework.useragent;

import com.obtatec.framework.PhoneDevice;
import com.obtatec.framework.util.IdEncoder;

public abstract class UserAgentBase extends UserAgentProvider
{
    private final static String userAgent = "Mozilla/5.0 " + "(Linux; U; Android " + PhoneDevice.getAndroidVersion() + "; " + PhoneDevice.getLanguage() + "-"
            + PhoneDevice.getCountry() + ";" + PhoneDevice.getBrand() + "-" + PhoneDevice.getModel() + "/null Build/IMM76D)" + " AppleWebKit534.30(KHTML,like Gecko)Version/4.0 Mobile Safari/534.30" + " Id/" + IdEncoder.get(PhoneDevice.getDeviceId()) + " RV/null";
    
    @Override
    public String getUAString()
    {
        return userAgent;
    }
}
