package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.settings.WeatherSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What each request says of the app: the User-Agent and the channel code (from R.string.channel). */
@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

    @Test
    public void userAgentAndChannelCode() {
        String agent = WeatherSettings.getImplName();
        assertTrue(agent, agent.startsWith("Mozilla/5.0 (Linux; U; Android "));
        assertTrue(agent, agent.endsWith(" RV/null"));
        // the install channel "google" maps to its code, which is kept in the settings
        assertEquals("N48000", WeatherSettings.getInstance().getImplValue());
        assertEquals("N48000", AppDataHolder.getInstance().getSettings().getChannelNumber());
    }
}
