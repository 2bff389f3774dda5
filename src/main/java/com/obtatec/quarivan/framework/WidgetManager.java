/*
 * Single entry point for widget refreshes. refreshWidgetsAsync hands a WidgetUpdateTask to the CPU
 * thread pool, and the refreshing flag drops new requests until that task resets it.
 * hasActiveWidgets reports whether any widget is registered or placed.
 */
package com.obtatec.quarivan.framework;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.obtatec.quarivan.AnimationWidget;
import com.obtatec.quarivan.Widget41;
import com.obtatec.quarivan.Widget41new;
import com.obtatec.quarivan.business.desktopwidget.ThemeWidget42;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.executor.ThreadPoolHelper;

/**
 * 处理widget更新任务.
 */
public final class WidgetManager {
	private static final String TAG = "WidgetManager";
	private static final WidgetManager INSTANCE = new WidgetManager();
	/**
	 * Volatile because caller threads and the pool thread both access it; WidgetUpdateTask sets it
	 * back to false.
	 */
	volatile boolean refreshing = false;

	WidgetManager() {
	}

	/**
	 * 获取实例.
	 */
	public static WidgetManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 更新相关widget.
	 */
	public void refreshWidgetsAsync(final Context context) {
		if (FeatureFlags.isWidgetRefreshDisabled()) {
			return;
		}
		// A request made during a refresh is dropped, not queued, so data that changes mid-refresh
		// shows only after a later call.
		if (refreshing) {
			return;
		}

		refreshing = true;
		ThreadPoolHelper.executeCpu(new WidgetUpdateTask(this, context));
	}

	/**
	 * 是否有activewidget.
	 */
	public boolean hasActiveWidgets() {
		// Checks the registry first, then asks AppWidgetManager about the four provider classes; a
		// RuntimeException from that query counts as no widgets.
		if (ActivityStack.getInstance().getWidgets().size() > 0) {
			return true;
		} else {
			try {
				Context context = AppContextHolder.appContext;
				AppWidgetManager instance = AppWidgetManager.getInstance(context);
				int[] idsAnimationWidget = instance.getAppWidgetIds(new ComponentName(AppContextHolder.appContext, AnimationWidget.class));
				int[] idsWidgetnew = instance.getAppWidgetIds(new ComponentName(AppContextHolder.appContext, Widget41new.class));
				int[] idsWidget = instance.getAppWidgetIds(new ComponentName(AppContextHolder.appContext, Widget41.class));
				int[] idsThemeWidget = instance.getAppWidgetIds(new ComponentName(AppContextHolder.appContext, ThemeWidget42.class));
				if (idsAnimationWidget.length > 0 || idsWidgetnew.length > 0 || idsWidget.length > 0 || idsThemeWidget.length > 0) {
					return true;
				}
			} catch (RuntimeException e) {
			}
			return false;
		}
	}
}
