/*
 * Defines the user agent method that subclasses must supply. Each instance also fetches the
 * channel code on its first vendor request and caches it as the vendor user agent.
 */
package com.obtatec.quarivan.framework.useragent;

import com.obtatec.quarivan.framework.channel.ChannelCodeHolder;

public abstract class UserAgentProvider
{
    private static final String TAG = "Vendor";
    protected String vendorUserAgent;
    
    public abstract String getUAString();
    
    public final String getVendorUserAgent()
    {
        // A null channel code is not cached, so the lookup runs again on the next call.
        if (vendorUserAgent == null)
        {
            vendorUserAgent = ChannelCodeHolder.getChannelCode();
        }
        return vendorUserAgent;
    }
}
