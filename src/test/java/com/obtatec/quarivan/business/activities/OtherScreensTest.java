package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.crash.CrashReporter;
import com.obtatec.quarivan.framework.AppState;
import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.component.AppComponents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The screens beside the weather: the crash list shows the crash reporter's file and opens it,
 * the team page opens a member's details, the launcher shortcut opens the splash when the app
 * has no task, a manual push opens its page, and the splash ad page shows its address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class OtherScreensTest {

    @Test
    public void theCrashListShowsTheCrashFilesAndOpensOne() throws Exception {
        File dir = new File(CrashReporter.getInstance().getLogDir());
        dir.mkdirs();
        new File(dir, "2026-12-18-03-00-00.hprof").createNewFile();
        // The reporter, as the default handler, is handed a fault: it writes its crash file.
        CrashReporter.getInstance().handleCrash(new IllegalStateException("worker fault"));
        try {
            CrashListActivity screen = Robolectric.setupActivity(CrashListActivity.class);
            AdapterView<?> list = (AdapterView<?>) screen.findViewById(R.id.crash_list);
            for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(1, list.getAdapter().getCount());
            list.performItemClick(null, 0, 0);
            String shown = ((TextView) screen.findViewById(R.id.empty)).getText().toString();
            assertTrue(shown, shown.startsWith("Device: "));
            assertTrue(shown, shown.contains("java.lang.IllegalStateException: worker fault"));
            assertTrue(shown, shown.contains("at " + getClass().getName()));
        } finally {
            for (File crash : dir.listFiles()) {
                crash.delete();
            }
        }
    }

    @Test
    public void theTeamPageOpensAMembersDetails() {
        TeamMembersActivity team = Robolectric.setupActivity(TeamMembersActivity.class);
        AdapterView<?> grid = (AdapterView<?>) team.findViewById(R.id.team_member_grid);
        assertTrue(grid.getAdapter().getCount() > 1);
        grid.performItemClick(null, 1, 1);
        Intent details = shadowOf(team).getNextStartedActivity();
        assertEquals(1, details.getIntExtra("detail_id", -1));
        TeamMemberDetailActivity member = Robolectric.buildActivity(TeamMemberDetailActivity.class, details).setup().get();
        ViewPager pages = (ViewPager) member.findViewById(R.id.cards_view_pager);
        // The pager's first page stands before the members, so member 1 is page 2.
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void theShortcutOpensTheSplashWithoutATask() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityStack.getInstance().finishAllActivities();
        // The start's launcher-icon set-up, on this test's application (the app's singletons
        // keep the first test's one).
        LauncherIconManager.getInstance().init(app);
        ShortcutActivity shortcut = Robolectric.setupActivity(ShortcutActivity.class);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".SplashActivity_Shadow", started.getAction());
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void aManualPushOpensItsPageUnderItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        AppDataHolder.getInstance().getSettings().saveCity("北京-101010100", false, false);
        // A manual push from the cloud push names this app's page, its address and its title.
        app.sendBroadcast(new Intent("com.obtatec.cloud.intent.RECEIVE").putExtra("message", "{\"manualPush\":1,"
                + "\"title\":\"Winter|Snow tonight\",\"intentUri\":\"intent:#Intent;action=android.intent.action.VIEW;"
                + "component=com.obtatec.quarivan/.business.activities.PushOperationActivity;"
                + "S.push_url=http://127.0.0.1:9/winter.html;S.push_title=Winter;end\"}"));
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) AppComponents.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opens = shadowOf(shadowOf(notifications).getNotification(4).contentIntent).getSavedIntent();

        PushOperationActivity page = Robolectric.buildActivity(PushOperationActivity.class, opens).setup().get();
        assertEquals("Winter", page.getAmigoActionBar().getTitle().toString());
        assertEquals("http://127.0.0.1:9/winter.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void theSplashAdPageLoadsItsAddressAndOfflineOffersARetry() throws Exception {
        // On Wi-Fi, later offline.
        AppState.setNetwork(ConnectivityManager.TYPE_WIFI);
        Intent ad = new Intent(RuntimeEnvironment.getApplication(), SplashAdDisplayActivity.class)
                .putExtra(SplashAdDisplayActivity.SPLASH_AD_URL, "http://127.0.0.1:9/ad.html");
        SplashAdDisplayActivity online = Robolectric.buildActivity(SplashAdDisplayActivity.class, ad).setup().get();
        assertEquals("http://127.0.0.1:9/ad.html", shadowOf(online.webView).getLastLoadedUrl());
        assertEquals(View.GONE, online.loadingLayout.getVisibility());
        // Back from a page the ad opened returns to the ad.
        shadowOf(online.webView).pushEntryToHistory("http://127.0.0.1:9/ad.html");
        shadowOf(online.webView).pushEntryToHistory("http://127.0.0.1:9/offer.html");
        assertTrue(online.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(online.webView).getGoBackInvocations());

        AppState.setNetwork(null);
        SplashAdDisplayActivity offline = Robolectric.buildActivity(SplashAdDisplayActivity.class, ad).setup().get();
        assertNull(shadowOf(offline.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, offline.loadingLayout.getVisibility());
    }
}
