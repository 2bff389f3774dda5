package com.obtatec.quarivan.business.netswitch;

import static org.junit.Assert.assertEquals;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.netswitch.server.AdSwitchServer;
import com.obtatec.quarivan.city.WeatherPrefStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad switch the splash asks for: the switch server's status for this package is stored in the
 * settings; an unreachable server keeps the stored status and lets the next request go.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSwitchTest {

    private static void requestAndWait() throws InterruptedException {
        NetSwitchManager manager = NetSwitchManager.getInstance();
        manager.requestSwitch();
        for (int i = 0; i < 200 && manager.requesting.get(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void theServersStatusForThisPackageIsStored() throws Exception {
        WeatherPrefStorage settings = AppDataHolder.getInstance().getSettings();
        settings.setLiebaoAdStatus(0);
        AdSwitchServer server = new AdSwitchServer(AdSwitchServer.DEFAULT_DATA);
        server.start();
        try {
            requestAndWait();
        } finally {
            server.stop();
        }
        assertEquals(1, settings.getLiebaoAdStatus());

        requestAndWait();
        assertEquals(1, settings.getLiebaoAdStatus());
        System.clearProperty("quarivan.server.switch");
    }
}
