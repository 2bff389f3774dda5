package com.obtatec.quarivan.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obtatec.quarivan.business.services.DataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the manifest's RootApplication gives the main process the weather delegate,
 * which starts the data service.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theMainProcessGetsTheWeatherDelegateWhichStartsTheDataService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof RootApplication);
        assertTrue(((RootApplication) app).getAppState() instanceof WeatherApplication);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DataService.class.getName(), started.getComponent().getClassName());
    }
}
