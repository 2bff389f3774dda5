package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.crash.CrashReporter;
import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.framework.component.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The screens beside the weather: the crash list shows the crash reporter's files and opens one,
 * the team page opens a member's details, and the launcher shortcut opens the splash when the app
 * has no task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class OtherScreensTest {

    @Test
    public void theCrashListShowsTheCrashFilesAndOpensOne() throws Exception {
        File dir = new File(CrashReporter.getInstance().getLogDir());
        dir.mkdirs();
        File crash = new File(dir, "2026-12-18-03-00-00" + CrashReporter.getInstance().getCrashFileSuffix());
        Files.write(crash.toPath(), "Device: robolectric".getBytes(StandardCharsets.UTF_8));
        new File(dir, "2026-12-18-03-00-00.hprof").createNewFile();
        try {
            CrashListActivity screen = Robolectric.setupActivity(CrashListActivity.class);
            AdapterView<?> list = (AdapterView<?>) screen.findViewById(R.id.crash_list);
            for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(1, list.getAdapter().getCount());
            list.performItemClick(null, 0, 0);
            assertEquals("Device: robolectric", ((TextView) screen.findViewById(R.id.empty)).getText().toString());
        } finally {
            crash.delete();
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
}
