/*
 * Provides a user agent string computed once when the class loads. It first asks UserAgentHelper
 * for a string built from the device id. If that throws, it assembles a browser-style string from
 * PhoneDevice fields, using the raw device id. Every instance then returns the same cached value.
 */
package com.obtatec.quarivan.framework.useragent;

import com.obtatec.framework.PhoneDevice;
import com.obtatec.framework.util.UserAgentHelper;

public class GioneeUserAgent extends UserAgentProvider
{
    private static final String TAG = "Gionee";
    private final static String userAgent;

    static
    {
        String UAString = null;
        try
        {
            UAString = UserAgentHelper.getUAString(PhoneDevice.getDeviceId());
        }
        catch (Exception e)
        {
            UAString = "Mozilla/5.0 " + "(Linux; U; Android " + PhoneDevice.getAndroidVersion() + "; " + PhoneDevice.getLanguage() + "-"
                    + PhoneDevice.getCountry() + ";" + PhoneDevice.getBrand() + "-" + PhoneDevice.getModel() + "/null Build/IMM76D)" + " AppleWebKit534.30(KHTML,like Gecko)Version/4.0 Mobile Safari/534.30" + " Id/" + PhoneDevice.getDeviceId() + " RV/null";
        }
        userAgent = UAString;

    }

    @Override
    public String getUAString()
    {
        return userAgent;
    }
}
