package com.zaltavia.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.zaltavia.statistics.core.StatisticsManager;
import com.zaltavia.statistics.database.LocalDatabaseHelper;
import com.zaltavia.statistics.server.StatisticsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics agent as constants.Logger drives it: kept locally, uploaded once allowed. */
@RunWith(RobolectricTestRunner.class)
public class ZaltaViaAgentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StatisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = StatisticsServer.start(new java.io.File(folder.getRoot(), "statistics.json"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static long count(String sql) {
        Cursor cursor = LocalDatabaseHelper.getInstance().rawQuery(sql, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private static void await(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
        }
        assertTrue(what, done.call());
    }

    @Test
    public void sessionsAndEventsAreKeptThenUploadedToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZaltaViaAgent.init(app);
        ZaltaViaAgent.setReportUncaughtExceptions(false);
        ZaltaViaAgent.setAssociateUserImprovementPlan(app, false);

        ZaltaViaAgent.onResume(app);
        ZaltaViaAgent.onEvent(app, "city_added");
        ZaltaViaAgent.onPause(app);

        await("session closed and event stored", () -> LocalDatabaseHelper.getInstance() != null
                && count("SELECT COUNT(*) FROM session WHERE last_quit_time > 0") == 1
                && count("SELECT COUNT(*) FROM page WHERE end_time > 0") == 1);
        assertEquals(1, count("SELECT COUNT(*) FROM event WHERE name = 'city_added' AND session_id <> ''"));
        assertEquals(0, server.data().getJSONArray("event").length());

        ZaltaViaAgent.setAssociateUserImprovementPlan(app, true);
        ZaltaViaAgent.onResume(app);
        ZaltaViaAgent.onPause(app);

        await("uploaded", () -> server.data().getJSONArray("event").length() == 1
                && count("SELECT COUNT(*) FROM event") == 0);
        JSONObject data = server.data();
        assertEquals("one session continued", 1, data.getJSONObject("sessions").length());
        assertEquals("city_added", data.getJSONArray("event").getJSONObject(0).getString("name"));
        assertEquals(2, data.getJSONArray("page").length());
        assertEquals("the last session stays for the next upload", 1, count("SELECT COUNT(*) FROM session"));
    }

    private static String resumeAndPause(Application app) throws Exception {
        await("store open", () -> LocalDatabaseHelper.getInstance() != null);
        long pages = count("SELECT COUNT(*) FROM page WHERE end_time > 0");
        ZaltaViaAgent.onResume(app);
        ZaltaViaAgent.onPause(app);
        await("page ended", () -> count("SELECT COUNT(*) FROM page WHERE end_time > 0") == pages + 1);
        return StatisticsManager.getInstance().getSessionId();
    }

    @Test
    public void aResumeAfterTheSessionIntervalOpensANewSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZaltaViaAgent.init(app);
        ZaltaViaAgent.setAssociateUserImprovementPlan(app, false);
        ZaltaViaAgent.setContinueSessionMillis(1500);
        try {
            String first = resumeAndPause(app);
            String again = resumeAndPause(app);
            Thread.sleep(2000);
            String later = resumeAndPause(app);

            assertEquals(first, again);
            assertNotEquals(first, later);
        } finally {
            ZaltaViaAgent.setContinueSessionMillis(30 * 1000L);
        }
    }
}
