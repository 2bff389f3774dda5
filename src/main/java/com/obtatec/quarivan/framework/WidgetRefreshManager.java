/*
 * Shared entry point for refreshing every weather widget. refreshWidgets hands a WidgetRefreshTask
 * to the CPU thread pool and uses isUpdating so that one task runs at a time; the task clears the
 * flag when it finishes. hasActiveWidgets reports whether any widget exists, checking
 * ActivityStack first and then asking AppWidgetManager about four provider classes.
 */
package com.obtatec.quarivan.framework;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.obtatec.quarivan.AnimationWidget;
import com.obtatec.quarivan.Widget41;
import com.obtatec.quarivan.Widget41new;
import com.obtatec.quarivan.business.desktopwidget.ThemeWidget42;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.executor.ThreadPools;

public final class WidgetRefreshManager {
    
    private static final String TAG = "WidgetManager";

    /**
     * Volatile, so that the pool thread's reset is seen by callers on other threads.
     */
    volatile boolean isUpdating = false;

    public static WidgetRefreshManager getInstance() {
        return WidgetManagerHolder.INSTANCE;
    }

    WidgetRefreshManager() {
        // for WidgetManagerHolder
    }

    /**
     * 
     * 是否还存在窗口小部件.
     */
    public boolean hasActiveWidgets() {
        boolean hasWidgets = false;
        // 如果已经激活，那就不用调用那个比较费的方法了
        if (ActivityStack.getInstance().getWidgets().size() > 0) {
            hasWidgets = true;
        } else {
            // Any RuntimeException from AppWidgetManager leaves the result false.
            try {
                AppWidgetManager manager = AppWidgetManager.getInstance(AppComponents.sAppContext);
                int animatedWidgetIds[] = manager.getAppWidgetIds(new ComponentName(
                        AppComponents.sAppContext, AnimationWidget.class));
                int normalWidgetIds3[] = manager.getAppWidgetIds(new ComponentName(
                        AppComponents.sAppContext, Widget41new.class));
                int normalWidgetIds[] = manager.getAppWidgetIds(new ComponentName(
                        AppComponents.sAppContext, Widget41.class));
                int themeWidgetIds[] = manager.getAppWidgetIds(new ComponentName(
                        AppComponents.sAppContext, ThemeWidget42.class));
                if (animatedWidgetIds.length - 0 > 0 || normalWidgetIds.length - 0 > 0
                        || normalWidgetIds3.length - 0 > 0 || themeWidgetIds.length - 0 > 0) {
                    hasWidgets = true;
                }
            } catch (RuntimeException e) {
            }
        }
        return hasWidgets;
    }

    public void refreshWidgets(final Context context) {
        if (AppConfig.isAutoRefreshDisabled()) {
            return;
        }
        // A request made while a task runs is dropped rather than queued, so data arriving mid-run
        // may appear only after a later call.
        if (isUpdating) {
            return;
        }
        isUpdating = true;
        WidgetRefreshTask task = new WidgetRefreshTask(this, context);
        ThreadPools.executeOnCpuPool(task);
    }
}
