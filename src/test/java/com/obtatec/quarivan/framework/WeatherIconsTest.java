package com.obtatec.quarivan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import com.obtatec.quarivan.framework.resources.WeatherIconMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widgets' weather icons: one per weather code, a night form for cloudy and showers, a no-data icon for the rest. */
@RunWith(RobolectricTestRunner.class)
public class WeatherIconsTest {

    @Test
    public void eachCodeHasAnIconThatExists() {
        WeatherIconMapper icons = WeatherIconMapper.getInstance();
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (int code = -1; code <= 30; code++) {
            assertNotNull(res.getDrawable(icons.getDayIcon(code), null));
            assertNotNull(res.getDrawable(icons.getNightIcon(code), null));
        }
        assertEquals("widget41_icon_cloud_day", res.getResourceEntryName(icons.getDayIcon(7)));
        assertEquals("widget41_icon_cloud_night", res.getResourceEntryName(icons.getNightIcon(7)));
        assertNotEquals(icons.getDayIcon(14), icons.getNightIcon(14));
        assertEquals(icons.getDayIcon(1), icons.getNightIcon(1));
        assertEquals(icons.getDayIcon(3), icons.getDayIcon(28));
        assertEquals("widget41_icon_nodata", res.getResourceEntryName(icons.getDayIcon(0)));
        assertEquals(icons.getDayIcon(0), icons.getDayIcon(99));
    }
}
