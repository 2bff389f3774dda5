/*
 * Runs on a pool thread to redraw placed widgets. It looks up instance ids for four provider
 * classes. For each class with at least one instance, it creates a fresh provider and calls its
 * refreshWidget, which redraws all instances of that class. The animation widget is also gated by
 * AppConfig. At the end it clears owner.isUpdating, so refreshWidgets accepts the next request.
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

class WidgetRefreshTask implements Runnable {

    final WidgetRefreshManager owner;
    
    private Context mContext;

    WidgetRefreshTask(WidgetRefreshManager widgetManager, Context context) {
        this.owner = widgetManager;
        this.mContext = context;
    }

    @Override
    public void run() {
        ActivityStack.getInstance().getWidgets();
        try {
            // Ids come from the application context, while each provider gets the context that was
            // passed to refreshWidgets.
            final AppWidgetManager widgetManager = AppWidgetManager
                    .getInstance(AppComponents.sAppContext);
            int animatedWidgetIds[] = widgetManager.getAppWidgetIds(new ComponentName(
                    AppComponents.sAppContext, AnimationWidget.class));
            int normalWidget41newIds[] = widgetManager.getAppWidgetIds(new ComponentName(
                    AppComponents.sAppContext, Widget41new.class));
            int normalWidgetIds[] = widgetManager.getAppWidgetIds(new ComponentName(
                    AppComponents.sAppContext, Widget41.class));
            int themeWidgetIds[] = widgetManager.getAppWidgetIds(new ComponentName(
                    AppComponents.sAppContext, ThemeWidget42.class));

            if (AppConfig.isAnimationWidgetEnabled()) {
                if (animatedWidgetIds.length - 0 > 0) {
                    // A new provider object for each run starts with its own Time and context
                    // fields, so nothing carries over from earlier runs.
                    AnimationWidget animatedWidget = new AnimationWidget();
                    animatedWidget.refreshWidget(mContext);
                }
            }

            if (normalWidget41newIds.length - 0 > 0) {
                Widget41new normalWidget = new Widget41new();
                normalWidget.refreshWidget(mContext);
            }
            if (normalWidgetIds.length - 0 > 0) {
                Widget41 normalWidget = new Widget41();
                normalWidget.refreshWidget(mContext);
            }

            if (themeWidgetIds.length - 0 > 0) {
                ThemeWidget42 themeWidget = new ThemeWidget42();
                themeWidget.refreshWidget(mContext);
            }
        } catch (RuntimeException e) {
        }
        // Also reached after a RuntimeException, which skips the remaining widget types but still
        // frees the flag.
        owner.isUpdating = false;
    }
}
