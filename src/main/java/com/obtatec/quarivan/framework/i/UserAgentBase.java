/*
 * Base for user-agent builders: subclasses supply getUserAgent, and getChannel caches the channel
 * code from ChannelCodeProvider on its first call.
 */
package com.obtatec.quarivan.framework.i;

import com.obtatec.quarivan.framework.channel.ChannelCodeHolder;
import com.obtatec.framework.log.Logger;

public abstract class UserAgentBase {

    private static final String logTag = "Vendor";

    protected String channel;

    public final String getChannel() {
        // A null from the provider is not cached, so the provider is asked again on the next call;
        // every call logs the value.
        if (channel == null) {
            channel = ChannelCodeHolder.getChannelCode();
        }
        Logger.verbose(logTag, "mChannelString = " + channel);

        return channel;
    }

    public abstract String getUserAgent();
}
