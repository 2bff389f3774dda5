package com.umeng.newxp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The ad SDK's background task (the promoter fetch runs on it): work off the UI thread, results and progress on it, once only. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    private final List<String> events = new ArrayList<String>();
    private final List<Runnable> queued = new ArrayList<Runnable>();
    private final Executor later = new Executor() {
        public void execute(Runnable command) {
            queued.add(command);
        }
    };

    private BackgroundTask task() {
        return new BackgroundTask() {
            protected void onPreExecute() {
                events.add("pre");
            }

            protected Object doInBackground(Object... params) {
                publishProgress(50);
                return "sum " + ((Integer) params[0] + (Integer) params[1]);
            }

            protected void onProgressUpdate(Object... values) {
                events.add("progress " + values[0]);
            }

            protected void onPostExecute(Object result) {
                events.add("post " + result);
            }

            protected void onCancelled(Object result) {
                events.add("cancelled " + result);
            }
        };
    }

    @Test
    public void theWorksResultAndProgressReachTheUiThreadAndATaskRunsOnce() {
        BackgroundTask task = task().executeOnExecutor(later, 2, 3);
        assertEquals(Status.RUNNING, task.getStatus());
        queued.remove(0).run();
        assertEquals("[pre]", events.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[pre, progress 50, post sum 5]", events.toString());
        assertEquals(Status.FINISHED, task.getStatus());
        try {
            task.execute(1, 1);
            fail("a task runs once");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aTaskCancelledBeforeItsWorkRunsReportsCancelledOnly() {
        BackgroundTask task = task().executeOnExecutor(later, 1, 1);
        task.cancel(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[pre, cancelled null]", events.toString());
        queued.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[pre, cancelled null]", events.toString());
    }
}
