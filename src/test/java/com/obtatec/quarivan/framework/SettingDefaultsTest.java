package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtatec.quarivan.framework.settings.FeatureFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings' first values: DefaultValuesFileParser reads raw/setting_default_values into FeatureFlags. */
@RunWith(RobolectricTestRunner.class)
public class SettingDefaultsTest {

    @Test
    public void defaultsComeFromTheDefaultValuesFile() {
        assertTrue(FeatureFlags.openAutoUpdate);
        assertEquals("2", FeatureFlags.autoUpdateFrequency);
        assertTrue(FeatureFlags.openNotification);
        assertFalse(FeatureFlags.openWeatherLockscreen);
        assertEquals("c", FeatureFlags.temperatureUnit);
    }
}
