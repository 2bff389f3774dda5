package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.fragments.LockPrefsFragment;
import com.obtatec.quarivan.business.fragments.SettingPrefsFragment;
import com.obtatec.quarivan.business.fragments.WarningPrefsFragment;
import com.obtatec.quarivan.framework.AppState;

import lorrotia.preference.AmigoPreference;
import lorrotia.preference.y;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The settings screen: a switched preference is stored where the app reads it back, and the
 * second-level pages, the about pages and feedback open from their rows; the questions page loads from its
 * server, or its bundled copy without a network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SettingsTest {

    private static Intent clickRow(Activity screen, y settings, String key) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = settings.getListView();
        AmigoPreference target = settings.f(key);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == target) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError(key + " is not listed");
    }

    @Test
    public void aSwitchedSettingIsStoredAndTheRowsOpenTheirPages() {
        ConfigurationActivity screen = Robolectric.setupActivity(ConfigurationActivity.class);
        SettingPrefsFragment settings = (SettingPrefsFragment) screen.getFragmentManager().findFragmentById(R.id.content_view);

        boolean before = AppDataHolder.getInstance().getSettings().getSettings().isAutoLocate();
        clickRow(screen, settings, "auto_locate");
        assertEquals(!before, AppDataHolder.getInstance().getSettings().getSettings().isAutoLocate());

        Intent warnings = clickRow(screen, settings, "travel_remind");
        assertEquals(SettingSecendLevelActivity.class.getName(), warnings.getComponent().getClassName());
        assertEquals(SettingSecendLevelActivity.TYPE_WARNING, warnings.getIntExtra("type", 0));
        SettingSecendLevelActivity warningPage = Robolectric.buildActivity(SettingSecendLevelActivity.class, warnings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        y warningSettings = (y) warningPage.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(warningSettings instanceof WarningPrefsFragment);
        boolean umbrella = AppDataHolder.getInstance().getSettings().getSettings().isPushUmbrella();
        clickRow(warningPage, warningSettings, "notification_push_umbrella");
        assertEquals(!umbrella, AppDataHolder.getInstance().getSettings().getSettings().isPushUmbrella());

        // The lock page's fragment is found by its class name.
        SettingSecendLevelActivity lockPage = Robolectric.buildActivity(SettingSecendLevelActivity.class,
                new Intent(screen, SettingSecendLevelActivity.class).putExtra("type", SettingSecendLevelActivity.TYPE_LOCK)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lockPage.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof LockPrefsFragment);

        assertEquals(CommonProblemActivity.class.getName(), clickRow(screen, settings, "common_problem").getComponent().getClassName());
        assertEquals(TeamMembersActivity.class.getName(), clickRow(screen, settings, "product_info").getComponent().getClassName());
        assertEquals(com.umeng.fb.ConversationActivity.class.getName(), clickRow(screen, settings, "feed_back").getComponent().getClassName());
    }

    @Test
    public void theQuestionsPageLoadsFromTheServerOnlineAndTheBundledPageOffline() throws Exception {
        System.setProperty("quarivan.server.faq", "http://127.0.0.1:9");
        try {
            AppState.setNetwork(ConnectivityManager.TYPE_WIFI);
            CommonProblemActivity online = Robolectric.setupActivity(CommonProblemActivity.class);
            assertEquals("http://127.0.0.1:9/weatheradm/faq.jsp", shadowOf(online.webView).getLastLoadedUrl());

            AppState.setNetwork(null);
            CommonProblemActivity offline = Robolectric.setupActivity(CommonProblemActivity.class);
            String page = shadowOf(offline.webView).getLastLoadedUrl();
            assertEquals("file:///android_asset/Ami_common_problem.html", page);
            InputStream asset = offline.getAssets().open(page.substring("file:///android_asset/".length()));
            assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("How do I add a city?"));
        } finally {
            System.clearProperty("quarivan.server.faq");
        }
    }
}
