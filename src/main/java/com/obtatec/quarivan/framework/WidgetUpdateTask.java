/*
 * Runs on a pool thread to redraw every placed weather widget. For each of the four providers, it
 * asks AppWidgetManager for placed instances and, if any exist, calls updateWidget on a new
 * provider object. The animation provider is also gated by FeatureFlags. At the end it clears
 * WidgetManager's refreshing flag so the next request is accepted.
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
import com.obtatec.framework.log.Logger;

class WidgetUpdateTask implements Runnable {

	final WidgetManager widgetManager;
	/**
	 * Passed to each updateWidget, while the id lookups use AppContextHolder.appContext instead.
	 */
	private Context mContext;
	
	WidgetUpdateTask(WidgetManager widgetManager, Context context) {
		this.widgetManager = widgetManager;
		mContext = context;
	}
	
	@Override
	public void run() {
		Logger.V("WidgetManager", "size = " + ActivityStack.getInstance().getWidgets().size());
		try {
			Context context = AppContextHolder.appContext;
			AppWidgetManager instance = AppWidgetManager.getInstance(context);
			int[] idsAnimationWidget = instance.getAppWidgetIds(new ComponentName(
					AppContextHolder.appContext, AnimationWidget.class));
			int[] idsWidgetnew = instance.getAppWidgetIds(new ComponentName(
					AppContextHolder.appContext, Widget41new.class));
			int[] idsWidget = instance.getAppWidgetIds(new ComponentName(
					AppContextHolder.appContext, Widget41.class));
			int[] idsThemeWidget = instance.getAppWidgetIds(new ComponentName(
					AppContextHolder.appContext, ThemeWidget42.class));
			if (FeatureFlags.isAnimationWidgetEnabled() && idsAnimationWidget.length > 0) {
				Logger.V("WidgetManager", "idsAnimationWidget = " + idsAnimationWidget.length);
				new AnimationWidget().updateWidget(mContext);
			}
			if (idsWidgetnew.length > 0) {
				Logger.V("WidgetManager", "idsWidgetnew = " + idsWidgetnew.length);
				new Widget41new().updateWidget(mContext);
			}
			if (idsWidget.length > 0) {
				Logger.V("WidgetManager", "idsWidget = " + idsWidget.length);
				new Widget41().updateWidget(mContext);
			}
			if (idsThemeWidget.length > 0) {
				Logger.V("WidgetManager", "idsThemeWidget = " + idsThemeWidget.length);
				new ThemeWidget42().updateWidget(mContext);
			}
		} catch (RuntimeException e) {
		}

		// Sits after the try, so a RuntimeException from any widget still reopens refreshing;
		// without it refreshWidgetsAsync would drop every later call.
		widgetManager.refreshing = false;
	}

}
