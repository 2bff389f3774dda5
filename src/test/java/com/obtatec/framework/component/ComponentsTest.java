package com.obtatec.framework.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The component bases: the application context the app reads everywhere, the activity stack and
 * the widget providers that register themselves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ComponentsTest {

    @Test
    public void applicationStartSetsTheContextAndPackageName() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertEquals(app.getPackageName(), AppComponents.PACKAGE_NAME);
        assertEquals(AppComponents.PACKAGE_NAME, AppComponents.appContext.getPackageName());
        assertSame(AppComponents.appContext, AppContextHolder.APP_CONTEXT);
        assertSame(app, com.obtatec.quarivan.AppContextHolder.context);
    }

    @Test
    public void finishOtherActivitiesKeepsOnlyTheTop() {
        ActivityStack stack = ActivityStack.getInstance();
        stack.clearAll();
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity main = Robolectric.buildActivity(Activity.class).create().get();
        stack.addActivity(first);
        stack.addActivity(main);
        assertEquals(2, stack.getState());

        stack.onMainCreate();

        assertTrue(first.isFinishing());
        assertEquals(1, stack.getState());
        assertSame(main, stack.getTopActivity());
        stack.clearAll();
        assertEquals(ActivityStack.INVALID_TASK_ID, stack.getTopTaskId());
    }

    @Test
    public void widgetProviderJoinsTheListOnUpdateAndLeavesOnDelete() {
        BaseAppWidgetProvider provider = new BaseAppWidgetProvider() {
            @Override
            public void refreshWidget(Context context) {
            }
        };
        int before = ActivityStack.getInstance().getWidgets().size();
        provider.onReceive(RuntimeEnvironment.getApplication(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        assertEquals(before + 1, ActivityStack.getInstance().getWidgets().size());
        provider.onDeleted(RuntimeEnvironment.getApplication(), new int[] {1});
        assertEquals(before, ActivityStack.getInstance().getWidgets().size());
    }
}
