/*
 * Base for user-agent providers: each subclass supplies getUAString, while the channel lookup is
 * shared logic that subclasses inherit and cannot override.
 */
package com.obtatec.quarivan.framework.vendor;

import com.obtatec.quarivan.framework.channel.ChannelInfo;
import com.obtatec.framework.log.Logger;

/**
 * User-Agent应用框架基类,处理框架定义的通用逻辑
 */

public abstract class VendorBase {
    
    private static final String TAG = "Vendor";
    
    protected String mChannelString;
    
    public abstract String getUAString();
    
    public final String getChannelString() {
        // Loaded on the first call and cached per instance; if ChannelInfo returns null, it is
        // simply asked again on the next call.
        if (mChannelString == null) {
            mChannelString = ChannelInfo.getChannelNumber();
        }
        Logger.V(TAG, "mChannelString = " + mChannelString);
        return mChannelString;
    }
}
