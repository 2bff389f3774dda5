/*
 * Picks one user-agent implementation for the whole process from build flags and exposes its user
 * agent and channel.
 */
package com.obtatec.quarivan.framework.settings;

import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.framework.i.CustomUserAgent;
import com.obtatec.quarivan.framework.i.DefaultUserAgent;
import com.obtatec.quarivan.framework.i.UserAgentBase;
import com.obtatec.quarivan.framework.i.GioneeUserAgent;

/**
 * Feature Settings depend Product.
 */
public final class WeatherSettings {

    private static final String TAG = "WeatherSettings";

    /**
     * Set once when the class loads and shared by every instance.
     */
    private static UserAgentBase impl;

    WeatherSettings() {
    }

    static {
        // A vendor build takes precedence over a custom one; all other builds get the default
        // agent.
        if (BuildFlags.isVendorBuild()) {
            impl = new GioneeUserAgent();
        } else if (BuildFlags.isCustom()) {
            impl = new CustomUserAgent();
        } else {
            impl = new DefaultUserAgent();
        }
    }

    public static WeatherSettings getInstance() {
        return WeatherSettingsHolder.INSTANCE;
    }

    public static String getImplName() {
        return impl.getUserAgent();
    }

    /**
     * Instance method reading the same static agent that getImplName uses.
     */
    public String getImplValue() {
        return impl.getChannel();
    }

}
