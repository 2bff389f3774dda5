package com.obtatec.quarivan.citymigrate;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtatec.framework.component.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * City migration: xml/version_restore_config names the step for a version pair, and the step moves
 * the cities of the old preference layout into the current one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CityMigrationTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getPackageName() + ".pres", Context.MODE_PRIVATE);
        prefs.edit().clear().putString("citynames", "Beijing-101010100<->Shanghai-101020100")
                .putInt("locationIndex", 1).commit();
    }

    @Test
    public void restoreFromTheFirstVersionMovesTheCitiesToTheCurrentLayout() {
        new VersionRestorer(context).restore("v1.0.0.a", "v1.2.3");

        assertEquals("Beijing-101010100-no<->Shanghai-101020100-yes", prefs.getString("citynames", ""));
        assertEquals("Beijing-101010100-no", prefs.getString("maincity", ""));
    }

    @Test
    public void aPairWithoutItsOwnEntryFallsBackToTheStepFromV10() {
        // No "v1.1tov1.5" entry: the search walks the target down and, from below v1.2, takes v1.0tov1.2.
        new VersionRestorer(context).restore("1.1_20140101", "v1.5");

        assertEquals("Beijing-101010100-no<->Shanghai-101020100-yes", prefs.getString("citynames", ""));
    }
}
